CREATE TABLE diseases (name TEXT NOT NULL, url TEXT NOT NULL);
CREATE TABLE sections (disease TEXT NOT NULL, heading TEXT NOT NULL, body TEXT NOT NULL);
INSERT INTO diseases VALUES ('Tuberculosis', 'https://en.wikipedia.org/wiki/Tuberculosis'),
 ('Malaria', 'https://en.wikipedia.org/wiki/Malaria'), ('Asthma', 'https://en.wikipedia.org/wiki/Asthma'),
 ('Measles', 'https://en.wikipedia.org/wiki/Measles');
INSERT INTO sections VALUES ('Tuberculosis', 'Overview', 'A bacterial infection, mostly of the <b>lungs</b>.'),
 ('Tuberculosis', 'Signs', 'A long cough, fever and weight loss.'),
 ('Tuberculosis', 'Cause', 'A germ spread through the air.'),
 ('Malaria', 'Overview', 'A parasite passed on by mosquito bites.'),
 ('Malaria', 'Signs', 'Waves of fever and chills.'),
 ('Asthma', 'Overview', 'The airways narrow and swell.'),
 ('Asthma', 'Signs', 'Wheezing and shortness of breath.'),
 ('Measles', 'Overview', 'A contagious <b>viral</b> disease, prevented by vaccination.'),
 ('Measles', 'Signs', 'Fever, then a rash spreading from the face.');
