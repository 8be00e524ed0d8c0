package com.brivofen.nfcstd;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import org.json.JSONObject;

/**
 * Stand-in for the NFC bank-card reader library, which drives a device and can't be had here.
 * Started for the result code reqCod, it takes the card number from the person holding the phone
 * and answers with the extras "result", "code" (0 = read) and "data" (JSON with bankno and
 * outOrderId); cancelled, it answers with code -1.
 */
public class BrivoFen extends Activity {

    public static final int reqCod = 0x4e46;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        final EditText cardNo = new EditText(this);
        cardNo.setHint("请将银行卡贴近手机，或输入卡号");
        cardNo.setInputType(InputType.TYPE_CLASS_NUMBER);
        root.addView(cardNo);
        Button read = new Button(this);
        read.setText("读卡");
        read.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String bankno = cardNo.getText().toString().trim();
                if (bankno.length() == 0) {
                    answer(-1, "读卡失败", null);
                    return;
                }
                try {
                    JSONObject data = new JSONObject();
                    data.put("bankno", bankno);
                    data.put("outOrderId", String.valueOf(System.currentTimeMillis()));
                    answer(0, "认证成功", data.toString());
                } catch (Exception e) {
                    answer(-1, "读卡失败", null);
                }
            }
        });
        root.addView(read);
        Button cancel = new Button(this);
        cancel.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        root.addView(cancel);
        setContentView(root);
    }

    @Override
    public void onBackPressed() {
        answer(-1, "取消", null);
    }

    private void answer(int code, String result, String data) {
        Intent intent = new Intent();
        intent.putExtra("result", result);
        intent.putExtra("code", code);
        intent.putExtra("data", data);
        setResult(code == 0 ? RESULT_OK : RESULT_CANCELED, intent);
        finish();
    }
}
