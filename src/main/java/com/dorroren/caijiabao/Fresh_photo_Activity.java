/*
 * Preview and upload step for a new on-site post. It loads the photo named in the intent from the
 * "Fresh" folder on external storage, scales it to the screen size and shows it. Upload
 * URL-encodes the typed caption as UTF-8 and passes it, with the folder path and file name, to an
 * upload task. Leaving through the return button asks for confirmation first.
 */
package com.dorroren.caijiabao;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.dorroren.Service.PublicAsyncUpload;
import com.dorroren.Service.PublicEditPicture;
import com.dorroren.domin.PublicData;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/*********************************************
 * 主要功能      现场信息文件上传界面
 *********************************************/
public class Fresh_photo_Activity extends Activity {
    /**
     * The intent's file name is resolved inside this folder.
     */
    private File path = new File(Environment.getExternalStorageDirectory(), "Fresh");
    private String name = null;
    private File file = null;
    private Bitmap bitmap = null;
    private ImageView image;
    private EditText edit01;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fresh_photo);

        image = (ImageView) findViewById(R.id.image);
        edit01 = (EditText) findViewById(R.id.edit_01);
        name = getIntent().getStringExtra("name");

        // A missing "name" extra makes this a null child name, and File(File, String) throws
        // NullPointerException for that.
        file = new File(path, name);

        bitmap = PublicEditPicture.CompressionImage(path, name, file, PublicData.DispWidth, PublicData.DispHeight);

        image.setImageBitmap(bitmap);

    }

    public void retreatclick(View view) {
        // Confirm closes the screen; cancel only dismisses the dialog and keeps the preview open.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确认退出发布吗？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    public void click_upload(View v) {
        // Trimmed before encoding, and an empty caption is still sent as an empty string. Example:
        // "  fresh fish " becomes "fresh fish", which encodes to "fresh+fish".
        String s = edit01.getText().toString().trim();
        String Reason;
        try {
            Reason = URLEncoder.encode(s, "UTF-8");
            // The folder path is passed with a trailing slash, separately from the file name.
            PublicAsyncUpload load = new PublicAsyncUpload(this, "", path.toString() + "/", name, Reason, 1);
            load.execute();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {//物理返回键
        finish();
        super.onBackPressed();
    }

}
