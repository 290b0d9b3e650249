/*
 * Holds the question bank and posts one random question as a notification each time the daily
 * alarm broadcast arrives. onReceive first stores the Context in a static field and then calls
 * showNotification. That method depends on the Context being set. showNotification calls
 * pickQuestion, which stores the chosen row in the static questionIndex. It then copies the
 * question text, the answer in column 1 and the index into static fields, where the game7 activity
 * opened by the notification can read them. Because this state is static, every receiver instance
 * in the process shares it, and only the latest pick is kept.
 */
package com.app.frenchwords;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.Random;

public class MyReceiver extends BroadcastReceiver {
	/**
	 * Reassigned from the system service on every showNotification call.
	 */
	public static NotificationManager notificationManager;
	/**
	 * Fixed id, so each new question notification replaces the one still showing instead of adding
	 * another. MainActivity also puts it in the alarm intent as "NOTIFICATION_ID".
	 */
	public static int notificationId = 1753;
	/**
	 * Sent as the "ALARM_ID" extra of the alarm intent built in MainActivity.scheduleAlarm.
	 */
	public static int alarmId = 2353;
	/**
	 * Set from the Context passed to onReceive; showNotification needs it for resources, the
	 * PendingIntent and the notification service.
	 */
	public static Context context;
	public String appTitle;
	/**
	 * Prompt text of the latest picked row, also used as the notification body.
	 */
	public static String question;
	/**
	 * Column 1 of the latest picked row; column 1 holds the correct answer in each row.
	 */
	public static String correctAnswer;
	
	/**
	 * Row index into questions chosen by the last pickQuestion call.
	 */
	public static int questionIndex; // 0 index
	/**
	 * Each row has six strings: the prompt, four choices with the correct one first, and a level
	 * digit from "1" to "6". The rows come in six groups of 21, ordered by level. Index 0 to 20 is
	 * level "1", and index 21 ("réveille") starts level "2". Showing the choices in a random order
	 * is left to whatever screen displays them, since the correct one always sits in column 1.
	 */
	public static String[][] questions = {
		{"C'est une couleur.", "rouge", "voiture", "maison", "soleil", "1"},
		{"C'est un fruit.", "pomme", "chapeau", "stylo", "rivière", "1"},
		{"C'est un sport.", "tennis", "parc", "chaussure", "musique", "1"},
		{"C'est un animal.", "cheval", "plante", "veste", "radio", "1"},		
		{"C'est un commerce.", "boulangerie", "école", "métro", "bibliothèque", "1"},
		{"C'est une pièce dans une maison.", "cuisine", "fenêtre", "lit", "porte", "1"},
		{"Je ______ pour aller à l'école tous les jours.", "marche", "lave", "joue", "danse", "1"},
		{"C'est une nourriture.", "pain", "horloge", "pot", "jardin", "1"},
		{"C'est une profession.", "médecin", "hôpital", "route", "horloge", "1"},
		{"C'est un jour de la semaine.", "Samedi", "weekend", "Novembre", "l'après-midi", "1"},
		{"_______- vous l'anglais ?", "Etudiez", "Mangez", "Bougez", "Dormez", "1"},
		{"Il y a 365 _____ dans l'année.", "jours", "semaines", "mois", "minutes", "1"},
		{"Pas vite.", "lent", "chaud", "malin", "jeune", "1"},		
		{"Pas joli.", "laid", "gros", "riche", "triste", "1"},		
		{"La mère de votre mère est votre __________.", "grand-mère", "grand-père", "tante", "sœur", "1"},
		{"Vous le/la portez (sur vous).", "chemise", "nuage", "assiette", "calendrier", "1"},
		{"C'est sur votre tête.", "cheveux", "jambe", "cou", "mains", "1"},
		{"Vous prenez le petit déjeuner _________.", "le matin", "l'après-midi", "le soir", "la nuit", "1"},
		{"Cela concerne le temps.", "la neige", "le lac", "la forêt", "l'aéroport", "1"},
		{"Vous ______ le train.", "prenez", "garez", "ouvrez", "allez", "1"},		
		{"C'est très haut.", "montagne", "ferme", "ville", "forêt", "1"},
		////////////SECOND SET/////////
		{"Je me ______ généralement à 7 heures du matin.", "réveille", "vais", "viens", "prends", "2"},
		{"S'il vous plaît, _______ le sel.", "passez", "main", "donnez", "prenez", "2"},
		{"Il y a 60 _________ dans une minute.", "secondes", "heures", "temps", "années", "2"},		
		{"A _______, je voudrais voyager.", "l'avenir", "présent", "passé", "plus tard", "2"},
		{"Mettez-le _______ de la boite.", "au fond", "en dessous", "bas", "ci-dessous", "2"},		
		{"Je suis désolé, mais c'est une _________ réponse.", "mauvaise", "faute", "bonne", "incorrecte", "2"},
		{"La ________ est toujours mauvaise aux alentours de 18 heures.", "circulation", "promenade", "voitures", "circulations", "2"},
		{"Cela veut dire horrible.", "terrible", "excellent", "magnifique", "superbe", "2"},
		{"Ce canapé est très _____.", "confortable", "intéressant", "pratique", "poli", "2"},
		{"Est-ce que je peux _______ ton dictionnaire ?", "emprunter", "posséder", "prêter", "toucher", "2"},
		{"Après s'être _______, Bill et Sally sont partis en lune de miel", "mariés", "divorcés", "parents", "enterrés", "2"},
		{"Le fils de votre sœur est votre ________.", "neveu", "oncle", "cousin", "nièce", "2"},
		{"Vous le prenez quand il pleut.", "parapluie", "ceinture", "sac à main", "valise", "2"},
		{"Elle n’est ni petite ni grande. Elle est de taille _________.", "moyenne", "milieu", "centre", "à moitié", "2"},
		{"Il a des poils sur le visage. Il a une __________.", "barbe", "sourcils", "chauve", "menton", "2"},
		{"Je me sens chaud. Je pense que j'ai de la _______.", "fièvre", "froid", "vomi", "aspirine", "2"},
		{"Cela veut dire énervé.", "fâché", "assoiffée", "surpris", "fatigué", "2"},
		{"La Chine est un ______.", "pays", "campagne", "langue", "capitale", "2"},
		{"Ce temps est bruyant.", "tonnerre", "éclair", "brouillard", "saison", "2"},
		{"La _______ a perdu plusieurs de ses oeuvres d'art.", "musée", "banque", "bibliothèque", "station", "2"},
		{"Aujourd'hui, je vais étudier parce que demain j'ai un _______.", "examen", "plan", "diplôme", "passe", "2"},
		///////////THIRD SET	//////////
		{"L'Asie, l'Europe et l'Afrique sont toutes des ________.", "continents", "nations", "pays", "intérieurs", "3"},
		{"Les Alpes sont une célèbre _______ de montagne en Europe.", "chaîne", "mur", "ligne", "cime", "3"},
		{"Cela veut dire que le temps est moite et chaud.", "humide", "pluie", "bouillant", "température", "3"},
		{"L'eau est rare dans cet endroit.", "désert", "terrain", "jungle", "volcan", "3"},
		{"Cet animal a un long cou.", "girafe", "léopard", "fourmi", "zèbre", "3"},
		{"Cette partie du corps se trouve entre la jambe et le pied.", "cheville", "poignet", "orteil", "genou", "3"},
		{"C'est un métal.", "fer", "pierre", "céramique", "tissu", "3"},
		{"Ce type de personnes dit la vérité.", "honnête", "joyeux", "bosseur", "attentionné", "3"},
		{"J'ai ________ en Amérique.", "grandi", "ramené", "vis", "élevé", "3"},
		{"C'est là où vous garez votre voiture.", "garage", "barrière", "balcon", "bloc", "3"},
		{"C'est là où vous vous lavez la vaisselle.", "évier", "baignoire", "bouilloire", "frigidaire", "3"},
		{"J'ai fait tombé l'assiette et elle s'est ________.", "cassée", "renversée", "baissée", "blessée", "3"},
		{"Je me suis coupé donc j'ai besoin d'un ________.", "pansement", "drap", "couvercle", "coussin", "3"},
		{"La nourriture non cuite est ________.", "crue", "grillée", "rôtie", "frite", "3"},
		{"Merci de ne pas marcher sur les voies et d'utiliser le ________.", "trottoir", "chemin", "carrefour", "coin", "3"},
		{"Cette personne répare votre voiture", "mécanicien", "plombier", "marin", "charpentier", "3"},
		{"Le _________ a applaudi après le concert.", "public", "stadium", "équipe", "chanteurs", "3"},
		{"Puis-je ________ une table pour vendredi soir prochain ?", "réserver", "placer", "prendre", "promettre", "3"},
		{"Avez-vous entendu la _________ météo pour demain ?", "prévision", "prédiction", "information", "future", "3"},
		{"__ _______ préférée de Bob à l'école est les maths.", "La matière", "Le sujet", "Le thème", "Le titre", "3"},
		{"Voler de l'argent est un _________.", "crime", "prison", "loi", "punition", "3"},
		///////////////FOURTH SET//////////////
		{"Cela veut dire qu'il n'y a pas assez d'eau.", "sècheresse", "agriculture", "ouragan", "tempête de neige", "4"},
		{"Les plantes poussent dans la _______.", "terre", "branches", "racines", "moisson", "4"},
		{"Un vent doux s'appelle ________.", "une brise", "un typhon", "une tornade", "un courant", "4"},
		{"Cet insecte aime le sang.", "moustique", "papillon", "abeille", "araignée", "4"},
		{"Parfois les gens _______ quand ils ont sommeil.", "bâillent", "rient", "rotent", "toussent", "4"},
		{"Tom aime acheter des cadeaux pour ses amis. Il est très ______.", "généreux", "sensible", "misérable", "têtu", "4"},
		{"Ce type de personnes arrive toujours à l'heure.", "ponctuel", "facile à vivre", "sincère", "optimiste", "4"},
		{"Cela veut dire parler doucement.", "chuchoter", "hurler", "crier", "tousser", "4"},
		{"Cela veut dire qu'une femme attend un bébé.", "enceinte", "adolescence", "tout-petit", "veuve", "4"},
		{"Vous payez un loyer à cette personne.", "propriétaire", "prêt immobilier", "secrétaire", "cadre", "4"},
		{"J'ai renversé du vin sur ma chemise. Cela fait une _______.", "tache", "tatouage", "marque", "brulure", "4"},
		{"Il me _______ du sucre donc je ne peux pas faire de gâteau.", "manque", "gaspille", "utilise", "va", "4"},
		{"Le médecin m'a prescrit une _________  pour des médicaments.", "ordonnance", "souscription", "promesse", "rendez-vous", "4"},
		{"Quand vous conduisez, faites attention aux __________.", "piétons", "patients", "clients", "participants", "4"},
		{"Je gagne plus en faisant des__________.", "heures supplémentaires", "heures supérieures", "temps supplémentaire", "temps de passage", "4"},
		{"Cela veut dire quitter un travail.", "démissionner", "employer", "virer", "embaucher", "4"},
		{"Il dirige l'orchestre.", "chef d'orchestre", "directeur", "commandant", "manageur", "4"},
		{"Une personne qui écrit des histoires est un _________.", "romancier", "poète", "peintre", "sculpteur", "4"},
		{"Il y a des écoles privées et _______.", "publiques", "privée", "élèves", "académique", "4"},
		{"Il a ________ un crime donc il ira en prison.", "commis", "fait payer", "enquêté", "reconnu coupable", "4"},
		{"Les Etats-Unis sont considérés comme une ________.", "démocratie", "monarchie", "dictature", "sociologie", "4"},
		{"Les langues ont souvent des ________ locaux avec un vocabulaire et une grammaire uniques.", "dialectes", "types", "langues", "essais", "5"},
		{"Quand la neige fond, elle devient de la ___________.", "névasse", "grésil", "grêle", "bruine", "5"},
		{"Les petits points brunâtres sur le visage s'appellent _____.", "tache de rousseur", "ride", "verrue", "tache", "5"},
		{"Se dit d'une personne qui est raisonnable.", "pragmatique", "jaloux", "fiable", "envieux", "5"},
		{"Sally est très prudente avec son argent. Elle est très _____.", "économe", "innocente", "extravagante", "courtoise", "5"},
		{"Cette partie du corps relie la cuisse au mollet.", "genou", "cheville", "orteil", "poignet", "5"},
		{"Tom était vraiment triste après que sa petite amie a _______ avec lui.", "rompu", "divisé", "coupé", "séparé", "5"},
		{"C'est une grande pièce pour stocker de la nourriture.", "cellier", "placard", "patio", "grenier", "5"},
		{"Les inondations ont causé d'immenses ___________.", "souffrances", "énervements", "blessures", "douloureuses", "5"},
		{"Le _________ de la rivière est très forte, donc faites attention.", "courant", "geyser", "golfe", "récif", "5"},
		{"Les camions sont sales et causent la _________ de l'air.", "pollution", "cession", "gaspillage", "dégât", "5"},
		{"Cela veut dire que votre vie est très occupée.", "chargé", "triste", "animé", "dégoûtant", "5"},
		{"Les _______ des fleurs sont rouges clair.", "pétales", "bourgeons", "épines", "tiges", "5"},
		{"J'ai mal à l'estomac. Je crois que le repas m'a donné une _____.", "indigestion", "ampoules", "cancer", "bleus", "5"},
		{"Cette partie de l'aéroport gère le trafic aérien.", "tour de contrôle", "tour de commande", "tour de guide", "tour de direction", "5"},
		{"Cette forme ressemble à une boite.", "cube", "sphère", "ovale", "spirale", "5"},
		{"Un journal __________ diffuse des ragots.", "tabloïde", "rumeur", "sensation", "à la une", "5"},
		{"Pendant l'_______ de glace, le monde était très froid.", "âge", "ère", "siècle", "temps", "5"},
		{"Un ________ est le diplomate de plus haut niveau représentant son pays.", "ambassadeur", "ministre", "politicien", "candidat", "5"},
		{"Voler d'un magasin s'appelle __________.", "vol à l'étalage", "prise de l'étalage", "garde de l'étalage", "chargement de l'étalage", "5"},
		{"Papier de verre est ___________.", "abrasif", "poilu", "lisse", "tordu", "5"},
		///////////////SIXTH SET//////////////
		{"Dans la plupart des grandes villes, il y a de différents restaurants _________ .", "ethniques", "minorités", "races", "indigènes", "6"},
		{"L'ouragan a ramené des pluies _______.", "torrentielles", "bestiales", "rapides", "raclée", "6"},
		{"Son front paraît large parce que ses cheveux __________.", "se dégarnissent", "se déclinent", "se retirent", "se contractent", "6"},
		{"Pas arrogant.", "humble", "sociable", "étrange", "direct", "6"},
		{"Cela veut dire têtu.", "obstiné", "extroverti", "brusque", "ambitieux", "6"},
		{"Sam trompe sa femme, mais sa femme ne sait pas qu'il a ________.", "une liaison", "un secret", "une fiancée", "une connaissance", "6"},
		{"Mon fils ______ beaucoup à son père.", "tient", "adore", "admire", "voit", "6"},
		{"Le restaurant italien a une jolie ______ extérieure pour les dîners estivaux.", "terrasse", "palier", "cave", "isolé", "6"},
		{"En raison de _________ de grippe, les écoles sont fermées.", "l'épidémie", "l'asile", "la famine", "l'explosion", "6"},
		{"La nouvelle comédie musicale a reçu des critiques __________.", "flatteuses", "sublimes", "folles", "furieuses", "6"},
		{"C'est un canal étroit en mer.", "détroit", "delta", "cap", "estuaire", "6"},
		{"Le vol était très _________, donc plusieurs passagers ont été malades.", "turbulent", "débridé", "agité", "perturbateur", "6"},
		{"Les ______ sont des endroits où vivent les pauvres.", "bidonvilles", "banlieues", "vandalisme", "association", "6"},
		{"L'extérieur d'un arbre est couvert d'une __________ .", "écorce", "peau", "branche", "pollen", "6"},
		{"Cette maladie est l'infection bactérienne des poumons.", "pneumonie", "oreillons", "ulcère", "constipation", "6"},
		{"L'avant du bateau s'appelle la ________ .", "proue", "ancre", "tête", "poupe", "6"},
		{"Cette forme a 8 côtés.", "octogone", "pentagone", "hexagone", "ovale", "6"},
		{"Comme les images étaient très violentes, elles ont été _____ du journal télévisé du soir.", "censurées", "retirées", "disparues", "déduites", "6"},
		{"Mettre le feu exprès est un crime. Cela s'appelle _____.", "incendie criminel", "chantage", "extorsion", "trafic", "6"},
		{"Les jurés ont rendu leur ______ rapidement et déclaré l'homme coupable.", "verdict", "acquitter", "piste", "accusation", "6"},
		{"L'équipe de baseball était _____ après avoir gagné le championnat.", "folle de joie", "inquiète", "furieuse", "affectueuse", "6"},
	};
	
	/**
	 * A new Random is created on each call. nextInt(questions.length) gives a value from 0 to
	 * length minus 1, so it needs a non-empty table. With 126 rows the result is 0 to 125.
	 */
	public String pickQuestion() {
		Random randy = new Random();
		// Any row of the table, from set 1 to set 6, can be picked.
		questionIndex = randy.nextInt(questions.length);
		return questions[questionIndex][0];
	}
	
	@SuppressLint("NewApi")
	public void showNotification(){

        // pickQuestion updates questionIndex as a side effect, and the lines below rely on that.
        question = pickQuestion();
        // Gives the game7 activity the same row index through its static field, since the intent
        // below carries no extras.
        game7.levelIndex = questionIndex;
        // Reads column 1 of the same row. For row 0 that is "rouge", the answer to "C'est une
        // couleur.".
        correctAnswer = questions[questionIndex][1];
        // The app name string resource becomes the notification title.
        appTitle = context.getResources().getString(R.string.app_name);
        Intent intent = new Intent(context, game7.class);
        // If a game7 instance is already in the task, the activities above it are cleared instead
        // of a second copy being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT keeps reusing one PendingIntent for each
        // notification.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
 		notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
 		
 		// Title, body, small icon and tap action only; tapping opens game7 through the
 		// PendingIntent above.
 		Notification.Builder builder = new Notification.Builder(context)
        .setContentTitle(appTitle)
        .setContentText(question)
        .setSmallIcon(R.drawable.reminder)
        .setContentIntent(pendingIntent);

        //Build notification
        Notification notification = builder.build();
        // Posting with the fixed notificationId replaces any earlier question notification still
        // showing.
        notificationManager.notify(notificationId, notification);
    }
	
    // Triggered by the alarm; shows the daily question notification
	@Override
    public void onReceive(Context context, Intent intent) {
		Log.d("TAG", ">>>>onReceive ");
 
        // Must run before showNotification, which reads the static context for resources and
        // services.
        MyReceiver.context = context;
        
        showNotification();
    }
}
