/*
 * Shows a full-screen credits screen. onCreate drops the title bar and goes fullscreen before
 * inflating the layout, fills a text view with a fixed multi-line thank-you and credits message,
 * and makes an image close the screen with a slide animation when tapped. The system back button
 * is ignored, so that image tap is the way this code offers to leave.
 */
package inapp.ark;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

public class AboutActivity extends AppCompatActivity {
    TextView txt_abt;
    ImageView img_btm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, or Android throws an
        // AndroidRuntimeException, so this order has to stay.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_about);
        txt_abt = findViewById(R.id.txt_abt);
        img_btm = findViewById(R.id.img_btm);
        img_btm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                // Called right after finish so that left_in and right_out replace the default exit
                // transition for this screen.
                overridePendingTransition(R.anim.left_in, R.anim.right_out);
            }
        });
        // The message is one string joined from literals; each double "\n" leaves a blank line
        // between sections, and the trailing three newlines pad the end of the scrolling text.
        txt_abt.setText("Thanks for Downloading!\n\nThis game was simply created by the culture\n" +
                "for the culture.\n\n"+
                "Please Enjoy and Play often!\n\n"+

                "Thanks,\n\n"+
                "Milo\n"+
                "Founder & CEO of Bluefield Games Studio\n\n"+
                "Created by Milo Farwell\n\n"+

                "Development: Delwyn Rask\n\n"+
                "Artwork: Corwin Hale & Sabine Trell\n\n"+

                "Special Thanks to\n\n" +
                "Greta Farwell\n"+ "Ines Farwell\n"+ "Oswin Farwell\n"+ "Anders Quell\n"+ "Brielle Voss\n"+ "Tamsin Urbe\n"+
                "Noor Callent\n"+ "Ferris Lund\n"+ "Odalys Brenn\n" + "Hollis Marr\n" + "Evander Solmi\n" +
                "Rowan Pellet\n" +  "Dane Whitcombe\n" + "Lyle Ashgrove\n" + "Mirela Fenn\n" + "Wren Halloway\n" +
                "Celia Marchbank\n" +  "Vesna Kilby\n" +  "Petra Loring\n" + "Ansel Rook\n" + "Gideon Tull\n" +
                "Caspian Dorr\n" + "Emeric Vane\n" + "Vesna Kilby\n" + "Lachlan Prewitt\n" + "Basil Crane\n" +
                "Ned Harrow\n" + "Orrin Blythe\n" + "Orrin Blythe\n" + "Ilse Gantry\n" + "Rosalind Ferrow\n" +
                "Maren Stoll\n"+ "Yvaine Corder\n"+ "Leopold Ware\n"+ "Quentin Ashby\n"+ "Dr. Elric Hammond\n"+
                "Soren Pike\n" + "Amara Kestrel\n"+ "Cyrus Lenk\n"+ "Bram Ostler\n"+ "Felix Marlow\n"+
                "Jonas Tarrant\n"+ "Everett J. M. Quimby\n"+ "Linus Calder\n\n\n");
    }
    /**
     * Leaving the body empty and not calling super swallows the back press, so the screen stays
     * open until the image is tapped.
     */
    @Override
    public void onBackPressed() {
        // Back button is disabled on this screen
    }
}
