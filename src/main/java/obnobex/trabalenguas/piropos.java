/*
 * Shows one randomly chosen Spanish tongue twister per screen, avoiding repeats until every entry
 * has been seen, under a banner ad and with an interstitial shown now and then. onCreate builds
 * the phrase list, draws an index not yet in the static history, displays it, and wires the next
 * button. That button raises the static tap counter, starts a fresh instance of this same activity
 * with a slide animation and finishes the current one. Because historial and intercount are
 * static, they outlive each instance within the process, so both the no-repeat rule and the ad
 * pacing carry over from screen to screen. onDestroy releases the banner.
 */
package obnobex.trabalenguas;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class piropos extends AppCompatActivity{

    /**
     * Positions in trabalenguas that have already been shown. Being static, it persists while one
     * instance replaces another, and it stays meaningful only because each instance rebuilds the
     * list in the same order.
     */
    public static List<Integer> historial = new ArrayList<Integer>();
    /**
     * Next-button taps since the last interstitial was shown; onClick raises it and onAdLoaded
     * resets it.
     */
    public static int intercount=0;
    private InterstitialAd mInterstitialAd;
    private AdView adView;

    /**
     * Rebuilt on every onCreate. Inserting or reordering entries shifts which phrases the stored
     * history indices point to.
     */
    List<String> trabalenguas = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must provide the ids publicidad, dichotxt and siguiente, which are looked up
        // below.
        setContentView(R.layout.dichos);


//intersticial

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXX1");
        AdRequest adrequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adrequest);

        // A new interstitial is requested on every screen, but it is shown only if the count is
        // at least 3 when loading finishes. For example, three clicks lead to the fourth screen,
        // whose ad shows and resets the count to 0.
        mInterstitialAd.setAdListener(new AdListener() {
            public void onAdLoaded() {
                if(mInterstitialAd.isLoaded() && intercount >=3){
                    mInterstitialAd.show();
                    intercount=0;
                }
            }
        });


//banner

        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXX2" );
        adView.setAdSize(AdSize.BANNER);

        // The banner is created in code and placed into this container instead of being declared
        // in the layout.
        LinearLayout linearLayout = findViewById(R.id.publicidad);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        linearLayout.addView(adView);




        // Thirty entries are added, so valid indices run from 0 to 29.
        trabalenguas.add("Pablito clavó un clavito. ¿Qué clavito clavó Pablito?");
        trabalenguas.add("Como poco coco como, poco coco compro.");
        trabalenguas.add("Erre con erre, guitarra;\n" +
                "erre con erre, carril:\n" +
                "rápido ruedan los carros,\n" +
                "rápido el ferrocarril.");
        trabalenguas.add("Mariana Magaña \n" +
                "desenmarañará mañana\n" +
                "la maraña que enmarañara\n" +
                "Mariana Mañara");
        trabalenguas.add("La gallina cenicienta en el cenicero está,\n" +
                "el que la desencenice buen desencenizador será");
        trabalenguas.add("El perro en el barro, rabiando rabea: su rabo se embarra \n" +
                "cuando el barro barre,y el barro a arrobas le arrebosa el rabo.");
        trabalenguas.add("Tres grandes tigres tragones tragan trigo y se atragantan.");
        trabalenguas.add("Me trajo Tajo tres trajes, tres trajes me trajo Tajo.");
        trabalenguas.add("El hipopótamo Hipo \n" +
                "está con hipo.\n" +
                "¿Quién le quita el hipo\n" +
                "al hipopótamo Hipo?");
        trabalenguas.add("Había una caracatrepa \n" +
                "con tres caracatrepitos.\n" +
                "Cuando la caracatrepa trepa,\n" +
                "trepan los tres caracatrepitos.");
        trabalenguas.add("Pepe Pecas pica papas con un pico. \n" +
                "Con un pico pica papas Pepe Pecas.");
        trabalenguas.add("Teresa trajo tizas hechas trizas. \n" +
                "Papá, pon para Pepín pan");
        trabalenguas.add("Pedro Pérez Pita pintor perpetuo \n" +
                "pinta paisajes por poco precio \n" +
                "para poder partir \n" +
                "pronto para Paris");
        trabalenguas.add("El perro de San Roque no tiene rabo\n" +
                "porque Ramón Ramírez se lo ha robado.\n" +
                "Y al perro de Ramón Ramírez ¿quién el rabo le ha robado?");
        trabalenguas.add("El que compra pocas capas \n" +
                "pocas capas paga \n" +
                "como yo compré pocas capas pocas capas pago.");
        trabalenguas.add("María Chuchena su choza techaba, \n" +
                "y un techador que por allá pasaba, \n" +
                "le dijo: \n" +
                "-Chuchena, \n" +
                "¿tú techas tu choza, o techas la ajena?");
        trabalenguas.add("Pepe Peña pela papa, \n" +
                "pica piña, pita un pito, \n" +
                "pica piña, \n" +
                "pela papa, \n" +
                "Pepe Peña.");
        trabalenguas.add("Te quiero porque me quieres,\n" +
                "¿quieres que te quiera más?\n" +
                "te quiero más que me quieres,\n" +
                "¿qué más quieres que te quiera?");
        trabalenguas.add("Buscaba en el bosque Francisco a un vasco bizco tan brusco, \n" +
                "que al verlo le dijo un chusco: – ¡qué vasco bizco tan brusco!");
        trabalenguas.add("¿Cuánta madera roería un roedor\n" +
                "si los roedores royeran madera?");
        trabalenguas.add("Lado, ledo, lido, lodo, ludo,\n" +
                "decirlo al revés lo dudo.\n" +
                "Ludo, lodo, lido, ledo, lado,\n" +
                "¡Qué trabajo me ha costado!");
        trabalenguas.add("La sucesión sucesiva de sucesos \n" +
                "sucede sucesivamente con la sucesión del tiempo.");
        trabalenguas.add("Si el caracol tuviera cara como tiene el caracol, \n" +
                "fuera cara, fuera col, fuera caracol con cara.");
        trabalenguas.add("A Cuesta le cuesta subir la cuesta,\n" +
                "y en medio de la cuesta, ¡¡va y se acuesta!!");
        trabalenguas.add("Compré pocas copas, pocas copas compré,\n" +
                "como compré pocas copas, pocas copas pagaré.");
        trabalenguas.add("Toto toma té, Tita toma mate,\n" +
                "y yo me tomo toda mi taza de chocolate.");
        trabalenguas.add("El cielo está enladrillado,\n" +
                "¿quién lo desenladrillará?\n" +
                "El desenladrillador que lo desenladrille,\n" +
                "buen desenladrillador será.");
        trabalenguas.add("Yo no quiero que tú me quieras porque yo te quiero a ti.\n" +
                "Queriéndome o sin quererme, yo te quiero porqué sí.");
        trabalenguas.add("Compró Paco pocas copas y,\n" +
                "como pocas copas compró,\n" +
                "pocas copas Paco pagó.");
        trabalenguas.add("La institutriz Miss Tres-tros\n" +
                "ha pegado un gran traspiés\n" +
                "por subir al treinta y dos \n" +
                "en lugar de al treinta y tres.");


        Random rnd = new Random();
        int indice = rnd.nextInt(trabalenguas.size());

        String chiste;


        // Acts as a flag: 1 while an unseen index is still being sought. Draws are uniform, so
        // with 29 of 30 already shown each pass has a 1 in 30 chance of hitting the last unseen
        // entry, and the loop can take many passes.
        int buscando = 1;
        while (buscando == 1){
            Random rnd1 = new Random();
            indice = rnd1.nextInt(trabalenguas.size());

            // indice is boxed to an Integer here, so this compares values rather than positions in
            // the history.
            if(!historial.contains(indice)){
                historial.add(indice);
                buscando =0;

            }else {
                buscando=1;

            }


            // Once every entry has been shown the history is cleared, so the next draw always
            // succeeds.
            if(historial.size()>=trabalenguas.size() && buscando==1){

                // Trace after all 30 are shown: on the next screen the first draw is always a
                // repeat and triggers this reset. The next draw then picks from an empty history,
                // so it can land on the very phrase of the screen just left.
                historial = new ArrayList<Integer>();

            }

        }



        // By this point indice is always the index that was just added to historial.
        chiste = trabalenguas.get(indice);


        TextView viewchiste = findViewById(R.id.dichotxt);
        viewchiste.setText(chiste);





        // Capture our button from layout
        Button botonsiguiente = findViewById(R.id.siguiente);
        // Register the onClick listener
        botonsiguiente.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Opens a new instance of this activity instead of changing the text in place. Its
                // onCreate then makes a fresh draw and fresh ad requests.
                Intent i = new Intent(piropos.this,piropos.class);
                // Counted before the new instance starts, so that instance's onAdLoaded sees the
                // updated value. The third tap makes the count 3, which allows the interstitial on
                // the screen it opens.
                intercount++;

                startActivity(i);
                // Replaces the default transition for the startActivity call just made.
                overridePendingTransition(R.anim.left_in, R.anim.left_out);
                // Finishing keeps the back stack from growing by one screen per tap, so pressing
                // back leaves this activity instead of stepping through earlier phrases.
                piropos.this.finish();


            }
        });

    }

    @Override
    protected void onDestroy() {
        // The banner is released before the superclass tears down the activity.
        adView.destroy();
        super.onDestroy();
    }





}
