package shared.ui.phrase

/** The activity TallaRaActivity's page callback works for (it is built with the activity, finishes it, finds its views and loads ads for it). */
typealias PhraseViewModel = androidx.appcompat.app.AppCompatActivity
