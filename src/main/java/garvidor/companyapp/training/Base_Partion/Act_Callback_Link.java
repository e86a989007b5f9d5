/*
 * Turns an incoming link into extras for Splash. If the intent's data URI contains
 * BuildConfig.APPNAME, the values of its first two query pairs become typeLink and valueLink. In
 * every case the activity then restarts the task at Splash with both values as extras and closes
 * itself.
 */
package garvidor.companyapp.training.Base_Partion;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.R;

public class Act_Callback_Link extends AppCompatActivity {

    /**
     * Both stay null when there is no URI, the URI does not match, or a pair is missing or has no
     * value; Splash then receives null extras.
     */
    public String typeLink,valueLink;
    private Context contInst;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_getpush);
        ButterKnife.bind(this);
        contInst = this;
        initiInnerLike();

    }

    private void initiInnerLike () {

        Uri IntentData = getIntent().getData() ;
        if( IntentData != null)
        {
            // This is a plain substring test, so the app name may appear anywhere in the URI,
            // including the query.
            if (IntentData.toString().contains(BuildConfig.APPNAME))
            {
                // [0]: link address, [1]: query such as type=...&value=...
                String[] list_param = IntentData.toString().split("\\?");

                if (list_param.length > 1)
                {
                    String[] pairs = list_param[1].split("&");

                    // Pairs are chosen by position, not by key: for
                    // "...sampleacademy?type=news&value=12", typeLink is "news" and valueLink is
                    // "12"; if the order is swapped, the values swap too, and pairs after the
                    // second are ignored.
                    for(int t=0 ; t<pairs.length; t++)
                    {
                        String[] keyValue = pairs[t].split("=");


                        // A pair such as "type=" splits to a single element, so it is skipped and
                        // the field keeps its previous value.
                        if(keyValue.length>1) {
                            if(t==0)
                                typeLink= keyValue[1]; // link type
                            else if (t==1)
                                this.valueLink= keyValue[1]; // link value


                        }
                    }
                }



            }

        }

        // This runs even when nothing was parsed; CLEAR_TASK together with NEW_TASK removes the
        // existing task, so Splash becomes its only activity.
        Intent intent = new Intent(contInst, Splash.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_FROM_BACKGROUND);
        intent.putExtra("type_link",typeLink);
        intent.putExtra("value_link",valueLink);
        startActivity(intent);
        finish();

    }

}
