/*
 * Shows the detail of one tea-art item. Title, feature and address come straight from the
 * launching intent. The picture is downloaded from the URL in the "Picture" extra, and the longer
 * text is loaded into text05 by a JSON request keyed by the item ID. On Wi-Fi the picture loads at
 * once; otherwise it loads only when the user taps the image.
 */
package com.dorroren.caijiabao;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorroren.Async.TaskAsync;
import com.dorroren.Service.PublicAsyncJson;
import com.dorroren.Service.PublicLoadImage;

/*********************************************
 * 主要功能      茶艺详细内容
 *********************************************/
public class Drink_View_Activity extends Activity {
    private TextView text01, text02, text03, text05;
    private ImageView image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drink_view);

        image = (ImageView) findViewById(R.id.image);
        text01 = (TextView) findViewById(R.id.text01);
        text02 = (TextView) findViewById(R.id.text02);
        text03 = (TextView) findViewById(R.id.text03);
        text05 = (TextView) findViewById(R.id.text05);

        Intent intent = getIntent();
        // A missing "ID" extra becomes 0, so the request below then asks for ID=0.
        final Integer ID = intent.getIntExtra("ID", 0);

        text01.setText(intent.getStringExtra("Titlename"));
        text02.setText(intent.getStringExtra("Feature"));
        text03.setText(intent.getStringExtra("Address"));

        final String Picture = intent.getStringExtra("Picture");

        Boolean mlink = TaskAsync.isWifiEnable(this);
        if (mlink) {
            if (Picture != null) {
                PublicLoadImage loadimage = new PublicLoadImage(this, image, 100, 100);
                loadimage.execute(Picture);
            }
        } else {
            // Off Wi-Fi, each tap builds and runs a new loader. A null picture URL means nothing
            // loads on either path.
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Picture != null) {
                        PublicLoadImage loadimage = new PublicLoadImage(Drink_View_Activity.this, image, 100, 100);
                        loadimage.execute(Picture);
                    }
                }
            });
        }

        // Only the ID is filled in; SortID and Area are sent empty.
        String url = "http://www.vegshop.example/Apk/Drink.asp?type=View&SortID=&Area=&ID=" + ID;

        PublicAsyncJson json = new PublicAsyncJson(this, text05, "UTF-8", 7, 2, 0);
        json.execute(url);

    }

    public void retreatclick(View view) {
        finish();
    }


}
