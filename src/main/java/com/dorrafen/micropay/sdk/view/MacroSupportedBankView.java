/*
 * Shows the banks that support card binding in two tabs, debit and credit, backed by one list that
 * the adapter reads. The bank list comes from the app's "supportedBankList" tag or, when that is
 * absent, from a querySupportBank request. handResponse splits that answer into debitCardList and
 * creditCardList, and refresh then builds the adapter. Tab clicks copy one of those lists into
 * supportedList in place and notify the adapter. Bank icons are read from the cache directory
 * first and otherwise downloaded, with BankAdapter as the download handler that writes the file
 * and shows the image. On back, both lists are merged into the tag, and backExit makes the next
 * onResume rebuild the layout from it.
 */
package com.dorrafen.micropay.sdk.view;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.sdk.R;
import com.dorrafen.micropay.sdk.bean.CardBinInfo;
import com.dorrafen.micropay.sdk.request.DownloadPicReq;
import com.dorrafen.micropay.sdk.request.IResponseHandler;
import com.dorrafen.micropay.sdk.request.Request;
import com.dorrafen.micropay.util.SdkClient;
import com.dorrafen.micropay.view.BaseView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONObject;

/*
 * 图片说明，请求图片前，先到缓存文件中加载，如果找不到文件，则使用网络请求。
 * 网络请求回来时，保存到缓存文件并加入ResLoader的Map中，退出时清空ResLoader中的picMap。
 */
@SuppressLint("ViewConstructor")
public class MacroSupportedBankView extends BaseView {

    /**
     * Once the adapter exists it holds this same object, so tab switches clear and refill it in
     * place instead of replacing it.
     */
    private List<CardBinInfo> supportedList;

    private TextView cdt_txt;
    private TextView deb_txt;
    private View cdt_line;
    private View deb_line;
    ListView lv;


    /**
     * Set by onBackPressed so that the next onResume discards the current views and runs
     * onCreateDone again.
     */
    private boolean backExit = false;

    /**
     * Which tab is active; onClick only switches when the tapped tab is not already active, and
     * onCreateDone resets it to debit.
     */
    private boolean debit = true;

    private boolean credit = false;

    private BankAdapter adapter;

    /**
     * Cards split by cardType: exactly "DEBIT_CARD" goes to the debit list, any other value to the
     * credit list. Both are recreated empty on every onCreateDone.
     */
    private List<CardBinInfo> debitCardList;
    private List<CardBinInfo> creditCardList;

    public MacroSupportedBankView(BaseActivity bActivity){
        super(bActivity);
    }

    @Override
    protected Object getContentViewID() {
        // ResLoader.getLayout may return a layout id as an Integer or a ready View; onResume
        // handles both forms.
        return ResLoader.getLayout(R.layout.sdk_supportedbank_view_layout);
    }

    @Override
    public void onResume() {
        // A resume without an earlier back press leaves the views as they are.
        if (backExit) {
            backExit = false;
            removeAllViews();

            Object layout_res = getContentViewID();
            if (layout_res != null) {
                if (layout_res instanceof Integer) {
                    // An Integer result is a layout resource id inflated straight into this view.
                    LayoutInflater.from(mContext).inflate((Integer) layout_res, this);
                } else if (layout_res instanceof View) {
                    View layout = (View) layout_res;

                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                    // A View result is added so it fills this view in both directions.
                    addView(layout, lp);
                }
            }
            // Rebinds every view reference and listener, since removeAllViews dropped the old
            // views.
            onCreateDone();
        }
    }

    @Override
    protected void onCreateDone() {
        super.onCreateDone();

        findViewById(R.id.back).setOnClickListener(this);
        lv = (ListView) findViewById(R.id.bankList);
        lv.setDividerHeight(0);

        debitCardList = new ArrayList<>();
        creditCardList = new ArrayList<>();
        // A rebuilt layout's new list view gets a new adapter, with the debit tab active.
        adapter = null;
        debit = true;
        credit = false;

        // A list cached by onBackPressed or by a debit-only response; when one is present, no
        // request is sent.
        supportedList = (List<CardBinInfo>) mYjApp.getTag("supportedBankList");
        if(supportedList == null){
            // The "1" tag picks the request argument: "2" when the tag equals "2", otherwise "1".
            // The answer arrives in handResponse.
            if (!mYjApp.getTag("1").equals("2")) {
                send(SdkClient.requestBankInfo(null, "1"));
            } else {
                send(SdkClient.requestBankInfo(null, "2"));
            }
        } else {

            // The same split as in handResponse, applied here to the cached merged list.
            for (int i = 0; i < supportedList.size(); i++) {
                if (supportedList.get(i).cardType.equals("DEBIT_CARD")) {
                    debitCardList.add(supportedList.get(i));
                } else {
                    creditCardList.add(supportedList.get(i));
                }
            }
            refresh();
        }


        // The debit tab starts active with the highlight color and a visible underline, while the
        // credit tab gets the muted color and a hidden underline.
        findViewById(R.id.deb).setOnClickListener(this);
        findViewById(R.id.nor).setOnClickListener(this);
        deb_txt = (TextView) findViewById(R.id.deb_txt);
        cdt_txt = (TextView) findViewById(R.id.cdt_txt);
        deb_line = findViewById(R.id.deb_line);
        cdt_line = findViewById(R.id.cdt_line);

        deb_txt.setTextColor(0xFF3A9F16);
        deb_line.setBackgroundColor(0xFF3A9F16);
        deb_line.setVisibility(View.VISIBLE);

        cdt_txt.setTextColor(0x87000000);
        cdt_line.setBackgroundColor(0x87000000);
        cdt_line.setVisibility(View.INVISIBLE);
    }

    private void refresh() {
        // Orders by cardType descending, so "DEBIT_CARD" entries come before "CREDIT_CARD" ones.
        Collections.sort(supportedList, new Comparator<CardBinInfo>() {
            @Override
            public int compare(CardBinInfo lhs, CardBinInfo rhs) {
                return rhs.cardType.compareTo(lhs.cardType);
            }
        });

        // The per-type counts decide which tab buttons stay visible; a type with zero cards hides
        // its tab, so a debit-only list hides the credit tab.
        int deb = 0;
        int nor = 0;
        for (CardBinInfo info : supportedList) {
            if ("DEBIT_CARD".equals(info.cardType)) {
                deb++;
            } else {
                nor++;
            }
        }
        if (0 == deb) {
            findViewById(R.id.deb).setVisibility(GONE);
        }
        if (0 == nor) {
            findViewById(R.id.nor).setVisibility(GONE);
        }

        // The first call swaps the contents for the debit cards and wraps this list in the
        // adapter, which matches the debit tab being active; later calls only notify.
        if (adapter == null) {
            supportedList.clear();
            supportedList.addAll(debitCardList);
            adapter = new BankAdapter(supportedList);
            lv.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        // The three ids are checked separately; the tab branches also skip a tab that is already
        // active, so repeated taps do not reload the list.
        if (v.getId() == R.id.back) {
            onBackPressed();
        }
        if (v.getId() == R.id.deb && !debit) {
            checkDebitCardList();
            debit = true;
            credit = false;

            deb_txt.setTextColor(0xFF3A9F16);
            deb_line.setBackgroundColor(0xFF3A9F16);
            deb_line.setVisibility(View.VISIBLE);
            cdt_txt.setTextColor(0x87000000);
            cdt_line.setBackgroundColor(0xEEEEEE);
            cdt_line.setVisibility(View.INVISIBLE);
        }
        if (v.getId() == R.id.nor && !credit) {
            debit = false;
            credit = true;
            checkCreditCardList();

            cdt_txt.setTextColor(0xFF1488C5);
            cdt_line.setBackgroundColor(0xFF1488C5);
            cdt_line.setVisibility(View.VISIBLE);
            deb_txt.setTextColor(0x87000000);
            deb_line.setBackgroundColor(0xEEEEEE);
            deb_line.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Copies the credit cards into the adapter's list and redraws it; with none, the list view is
     * hidden and the no-data view is shown instead. The adapter must already have been created by
     * refresh.
     */
    private void checkCreditCardList() {
        if (creditCardList != null && creditCardList.size() != 0) {
            supportedList.clear();
            supportedList.addAll(creditCardList);
            adapter.notifyDataSetChanged();
        } else {
            findViewById(R.id.bankList).setVisibility(View.GONE);
            findViewById(R.id.cdt_no_data).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Works like checkCreditCardList but for debit cards; an empty debit list shows the same
     * cdt_no_data view.
     */
    private void checkDebitCardList() {
        if (debitCardList != null && debitCardList.size() != 0) {
            supportedList.clear();
            supportedList.addAll(debitCardList);
            adapter.notifyDataSetChanged();
        } else {
            findViewById(R.id.bankList).setVisibility(View.GONE);
            findViewById(R.id.cdt_no_data).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // Releases the bitmaps that getImage and handleResponse registered through
        // ResLoader.managePic.
        ResLoader.cleanUpManagedPic();
        backExit = true;
        // Stores credit cards, then debit cards, in the tag, so the next onCreateDone takes the
        // cached path and splits them again without a request.
        if (supportedList != null) {
            supportedList.clear();
            supportedList.addAll(creditCardList);
            supportedList.addAll(debitCardList);
            mYjApp.setTag("supportedBankList", supportedList);
        }
        super.onBackPressed();
    }

    /**
     * Draws one row per card with icon, bank name and type label, and also serves as the response
     * handler for icon downloads.
     */
    class BankAdapter extends BaseAdapter implements IResponseHandler {

        private List<CardBinInfo> lst;

        /**
         * Keeps the given list by reference; that list is the view's supportedList.
         */
        public BankAdapter(List<CardBinInfo> lst){
            this.lst = lst;
        }

        @Override
        public int getCount() {
            return this.lst == null ? 0 : this.lst.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position rather than the card; getView reads rows straight from lst.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh row is inflated on every call and convertView is never reused; as elsewhere,
            // the layout may come back as an id or a View.
            Object rs = ResLoader.getLayout(R.layout.sdk_supported_bank_item_layout);
            View view;
            if (rs instanceof Integer) {
                view = LayoutInflater.from(MacroSupportedBankView.this.mContext).inflate((Integer) rs, null);
            } else {
                view = (View) rs;
            }
            CardBinInfo cbi = lst.get(position);

            ImageView img = (ImageView) view.findViewById(R.id.sdk_supported_bank_item_img);
            Bitmap bit;
            // Icons are loaded only for names ending in .png or .jpg; any other name leaves the
            // image view as the layout defines it.
            if (cbi.smallIcon != null && (cbi.smallIcon.endsWith(".png") || cbi.smallIcon.endsWith(".jpg"))) {
                try {
                    // The cache file is tried first. On a miss, a DownloadPicReq carries the
                    // ImageView so handleResponse can fill it later.
                    bit = getImage(cbi.smallIcon);
                    if (bit != null) {
                        img.setImageBitmap(bit);
                    } else {
                        post(new DownloadPicReq(this, mContext, cbi.smallIcon, img));
                    }
                } catch (OutOfMemoryError e) {
                    // Running out of memory while decoding is only logged; the row still shows its
                    // texts.
                    e.printStackTrace();
                }
            }

            TextView bankName = (TextView) view.findViewById(R.id.bankName);
            bankName.setText(cbi.bankName);
            TextView cardName = (TextView) view.findViewById(R.id.cardName);
            // Only "DEBIT_CARD" gets the debit label; every other type is labelled as a credit
            // card.
            if ("DEBIT_CARD".equals(cbi.cardType)) {
                cardName.setText("储蓄卡");
            } else {
                cardName.setText("信用卡");
            }
            return view;
        }

        @Override
        public void handleResponse(Request req, int code, Object obj) {
            // Only raw image bytes are handled; any other result is ignored.
            if (obj instanceof byte[]) {
                byte[] data = (byte[]) obj;
                String url = req.getRequestUrl();
                // The file name is the last path segment, so "x/icons/logo.png" gives "logo.png",
                // the same name getImage looks up.
                String name = url.substring(url.lastIndexOf('/') + 1, url.length());

                // The bytes are written before decoding, so even undecodable data reaches the
                // cache file.
                saveFile(name, data);

                Bitmap bit;
                try {
                    bit = BitmapFactory.decodeByteArray(data, 0, data.length);
                    if (bit != null) {
                        // Registered under the full URL so that cleanUpManagedPic can release it
                        // on back; the cast expects each request sent to this handler to be a
                        // DownloadPicReq.
                        ResLoader.managePic(req.getRequestUrl(), bit);
                        ((DownloadPicReq) req).img.setImageBitmap(bit);
                    } else {
                        Log.e("ResLoader", req.getRequestUrl() + " download or decode error!");
                    }
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Creates the cache directory if it is absent, then writes the bytes to a file of the
         * given name, replacing earlier content. IO failures are only logged.
         */
        private void saveFile(String name, byte[] data) {
            File dir = MacroSupportedBankView.this.getContext().getCacheDir();
            if (!dir.exists()) {
                dir.mkdir();
            }

            File pic;
            FileOutputStream fos;
            try {
                pic = new File(dir.getAbsolutePath(), name);
                if (!pic.exists()) {
                    pic.createNewFile();
                }
                fos = new FileOutputStream(pic);
                fos.write(data);
                fos.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        /**
         * Decodes the cached file named after the URL's last segment and registers it with
         * ResLoader. Returns null when no such file exists, which makes getView fall back to the
         * network.
         */
        private Bitmap getImage(String url) {
            File dir = MacroSupportedBankView.this.getContext().getCacheDir();
            String name = url.substring(url.lastIndexOf('/') + 1, url.length());
            File pic = new File(dir.getAbsolutePath(), name);
            Bitmap result;
            if (pic.exists()) {
                result = BitmapFactory.decodeFile(pic.getAbsolutePath());
                ResLoader.managePic(url, result);
            } else {
                result = null;
            }
            return result;
        }
    }

    @Override
    public void handResponse(int statusCode, String service, JSONObject response, Throwable error) {
        // Only a 200 querySupportBank answer without an error is parsed here; every answer still
        // goes on to the base class afterwards.
        if (statusCode == 200 && error == null && "querySupportBank".equals(service)) {
            try {

                // A missing "banks" array becomes the text "null", which Gson turns into a null
                // list, leading to the no-data branch below.
                List<CardBinInfo> lst = getGson().fromJson(String.valueOf(response.optJSONArray("banks")),
                    new TypeToken<List<CardBinInfo>>() {}.getType());
                // Either success code is accepted; other codes leave the screen unchanged.
                if ("SUCCESS".equals(response.getString("resultCode"))
                    || "EXECUTE_SUCCESS".equals(response.getString("resultCode"))) {
                    if (lst != null && lst.size() > 0) {
                        // Uses the same tag test as onCreateDone. Here the full list is split and
                        // shown but is cached only later, on back.
                        if (!mYjApp.getTag("1").equals("2")) {
                            supportedList = lst;
                            for (CardBinInfo bank : supportedList){
                                if(bank.cardType.equals("DEBIT_CARD")){
                                    debitCardList.add(bank);
                                }else{
                                    creditCardList.add(bank);
                                }
                            }
                            refresh();
                        } else {
                            // When the "1" tag is "2", only debit cards are kept, listed and cached.
                            List<CardBinInfo> bank_temp = new ArrayList<CardBinInfo>();
                            for (CardBinInfo bank : lst) {
                                Log.i("支持的银行卡列表，银行类型：", bank.cardType);
                                if (bank.cardType.equals("DEBIT_CARD")) {
                                    bank_temp.add(bank);
                                    debitCardList.add(bank);
                                }
                            }
                            supportedList = bank_temp;
                            // The debit-only list is cached at once, so a rebuild reuses it
                            // without another request.
                            mYjApp.setTag("supportedBankList", supportedList);
                            refresh();
                        }

                    } else {
                        // An empty or null list on a success code hides the list and shows the
                        // no-data view.
                        findViewById(R.id.bankList).setVisibility(View.GONE);
                        findViewById(R.id.cdt_no_data).setVisibility(View.VISIBLE);
                    }
                }
            } catch (Exception e) {
                // Any parse failure, including a missing resultCode, is handed to the base handler
                // as the error.
                error = e;
            }
        }
        super.handResponse(statusCode, service, response, error);
    }

    public void handPicResponse(String picUrl, Bitmap bit, Throwable ex) {

    }
}
