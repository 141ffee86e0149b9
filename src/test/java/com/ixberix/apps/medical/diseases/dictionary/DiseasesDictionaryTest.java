/*
 * Drives the app end to end under Robolectric against the real database asset: it builds the list
 * activity, types into the search box, taps rows and the about icon, and checks the views that
 * result. Helpers read child text views by id, take the URL from a text view's link spans, and
 * reach into the latest dialog's custom view. Every test starts a fresh activity, and the about
 * dialog opens on start unless the never-show preference is set, which the dialog counts rely on.
 */
package com.ixberix.apps.medical.diseases.dictionary;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DiseasesDictionaryTest {

	private static DiseasesListActivity start() {
		return Robolectric.buildActivity(DiseasesListActivity.class).setup().get();
	}

	/** Lets the filter's thread, then the main looper finish. */
	private static ListView search(DiseasesListActivity activity, String query) {
		((EditText) activity.findViewById(R.id.search)).setText(query);
		// Idling the main looper again afterwards catches results posted to it by a looper that
		// was idled after it in this loop.
		for (Looper looper : ShadowLooper.getAllLoopers()) {
			shadowOf(looper).idle();
		}
		shadowOf(Looper.getMainLooper()).idle();
		return (ListView) activity.findViewById(R.id.drugnameslist);
	}

	private static List<String> texts(ViewGroup parent, int id) {
		List<String> texts = new ArrayList<String>();
		// Only attached children are read, so the result covers the rows the ListView has laid
		// out, not the whole adapter.
		for (int i = 0; i < parent.getChildCount(); i++) {
			texts.add(((TextView) parent.getChildAt(i).findViewById(id)).getText().toString());
		}
		return texts;
	}

	private static String url(ViewGroup parent, int child) {
		// Takes the first URLSpan of the child's text, so the child must be a TextView whose text
		// holds at least one link, or the cast or the index fails.
		return ((TextView) parent.getChildAt(child)).getUrls()[0].getURL();
	}

	private static ViewGroup aboutContent() {
		// setView content lands under android.R.id.custom; child 0 there is the LinearLayout with
		// the privacy link at index 0 and the checkbox at index 1.
		return (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.custom)).getChildAt(0);
	}

	@Test
	public void browseListsEveryNameInOrderWithBanner() {
		DiseasesListActivity activity = start();
		ViewGroup list = (ViewGroup) activity.findViewById(R.id.drugnameslist);
		assertEquals(asList("Asthma", "Malaria", "Measles", "Tuberculosis"), texts(list, R.id.disease_name));
		// Exactly one child: the placeholder banner that AdLastPage adds in onCreate.
		assertEquals(1, ((ViewGroup) activity.findViewById(R.id.adholder)).getChildCount());
	}

	@Test
	public void searchNarrowsByTrimmedQueryAndEmptyQueryRestoresAll() {
		DiseasesListActivity activity = start();
		// " mal " matching only Malaria shows that the filter trims the query and ignores case.
		assertEquals(asList("Malaria"), texts(search(activity, " mal "), R.id.disease_name));
		assertEquals(4, search(activity, "").getChildCount());
	}

	@Test
	public void tappedSearchRowOpensItsSectionsAndReferences() {
		DiseasesListActivity activity = start();
		ListView list = search(activity, "tub");
		// The click only records the started intent, so the details activity is built by hand from
		// that intent.
		list.performItemClick(list.getChildAt(0), 0, 0);
		DiseaseDetailsDisplayerActivity details = Robolectric.buildActivity(DiseaseDetailsDisplayerActivity.class,
				shadowOf(activity).getNextStartedActivity()).setup().get();
		assertEquals("Tuberculosis", ((TextView) details.findViewById(R.id.disease_title)).getText().toString());
		ViewGroup content = (ViewGroup) details.findViewById(R.id.disease_content);
		assertEquals(asList("Overview", "Signs", "Cause", "References"), texts(content, R.id.section_title));
		List<String> bodies = texts(content, R.id.section_content);
		assertEquals("A bacterial infection, mostly of the lungs.", bodies.get(0));
		assertTrue(bodies.get(3).contains("\"Tuberculosis\""));
		// Child 1 of the fourth section must carry the disease's attribution link as its first
		// span.
		assertEquals("https://en.wikipedia.org/wiki/Tuberculosis", url((ViewGroup) content.getChildAt(3), 1));
		assertEquals(1, ((ViewGroup) details.findViewById(R.id.adholder)).getChildCount());
	}

	@Test
	public void aboutIconShowsAppNameAndPrivacyLink() {
		start().findViewById(R.id.about).performClick();
		// Two dialogs: the one shown on start, because the preference is still unset, plus the one
		// opened by the tap.
		assertEquals(2, ShadowDialog.getShownDialogs().size());
		assertEquals("Diseases Dictionary", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle().toString());
		assertEquals("http://privacy-policy.example/p/drugs-dictionary.html", url(aboutContent(), 0));
	}

	@Test
	public void tickedNeverShowKeepsStartDialogAway() {
		DiseasesListActivity activity = start();
		// Ticking the checkbox at index 1 saves true under check_show_never in the medicaldrugdict
		// preferences through its change listener.
		aboutContent().getChildAt(1).performClick();
		assertTrue(activity.getSharedPreferences("medicaldrugdict", 0).getBoolean("check_show_never", false));
		start();
		// The second start reads the saved flag and shows no dialog, so the count stays at the one
		// dialog from the first start.
		assertEquals(1, ShadowDialog.getShownDialogs().size());
	}
}
