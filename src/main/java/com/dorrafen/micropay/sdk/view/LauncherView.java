/*
 * Shows the launch screen of the payment flow and decides which card-selection or card-entry view
 * comes next. onCreateDone starts a pulsing animation and sends the first trade query for the
 * order ID stored in the shared app tags. handResponse then chains the server calls: the trade
 * query may lead to a user-info query, and either path ends in a bind-card query whose answer
 * loads the next view. Each step reads and writes tags on mYjApp, and the tradeInfo field links
 * later responses to the first one.
 */
package com.dorrafen.micropay.sdk.view;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.sdk.R;
import com.dorrafen.micropay.sdk.bean.CardBindInfo;
import com.dorrafen.micropay.sdk.bean.TradeDetailInfo;
import com.dorrafen.micropay.util.Constant;
import com.dorrafen.micropay.util.SdkClient;
import com.dorrafen.micropay.util.SystemUtil;
import com.dorrafen.micropay.view.BaseView;
import com.dorrafen.micropay.view.BaseViewManager;

import java.net.HttpURLConnection;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ViewConstructor")
public class LauncherView extends BaseView {
    ImageView circle1;
    ImageView circle2;
    ImageView circle3;
    ImageView circle4;
    TradeDetailInfo tradeInfo;

    public LauncherView(BaseActivity context) {
        super(context);
    }

    @Override
    protected Object getContentViewID() {
        return ResLoader.getLayout(R.layout.sdk_launcher_view_layout);
    }

    @Override
    protected void onCreateDone() {
        super.onCreateDone();
        circle1 = (ImageView) findViewById(R.id.circle1);
        circle2 = (ImageView) findViewById(R.id.circle2);
        circle3 = (ImageView) findViewById(R.id.circle3);
        circle4 = (ImageView) findViewById(R.id.circle4);

        // 形成视觉差
        AlphaAnimation anim = new AlphaAnimation(0.7F, 1.0F);
        anim.setDuration(1000);
        anim.setRepeatCount(AlphaAnimation.INFINITE);
        circle1.startAnimation(anim);

        circle2.startAnimation(anim);
        circle3.startAnimation(anim);
        circle4.startAnimation(anim);

        // Expects the caller to have set this tag before the view is created; a missing tag makes
        // toString() throw here.
        String tradeNo = mYjApp.getTag("kYjParamOrderID").toString();

        // 请求交易信息
        send(SdkClient.requestTradeInfo(tradeNo));
    }

    @Override
    public void handResponse(int statusCode, String service, JSONObject response,
            Throwable error) {

        // Only successful responses reach the service branches; failures are handled by the
        // separate checks after this block.
        if (statusCode == HttpURLConnection.HTTP_OK && error == null) {
            // First reply in the chain: it fills the tradeInfo field, which the queryBindCard and
            // mpayQueryUserInfo branches read later.
            if ("queryTradeInfo".equals(service)) {
                tradeInfo = getGson().fromJson(response.toString(),
                        TradeDetailInfo.class);
                // A null or blank outOrderNo only logs a warning, so any earlier
                // kYjParamOutOrderID tag value is kept.
                if (tradeInfo.outOrderNo == null
                        || tradeInfo.outOrderNo.trim().length() == 0) {
                    Log.w("SdkClient",
                            "The trade info returned from server are not found!");
                } else {
                    mYjApp.setTag("kYjParamOutOrderID",
                            tradeInfo.outOrderNo);
                }

                // The checks run in order: first the result code, then the closed and finished
                // statuses. Only a successful query whose trade is still open moves on to the card
                // queries.
                if (!"EXECUTE_SUCCESS"
                        .equals(tradeInfo.getResultCode())) {
                    showToast(tradeInfo.getResultMessage());
                    mContext.setResult(Constant.RESULT_EXCEPTION);
                    mContext.finish();
                } else if ("TRADE_CLOSED".equals(tradeInfo.tradeStatus)) {

                    showToast("该笔交易已经关闭");
                    mContext.setResult(Constant.RESULT_EXCEPTION);
                    mContext.finish();
                    return;
                } else if ("TRADE_FINISHED"
                        .equals(tradeInfo.tradeStatus)) {

                    showToast("该笔交易已经付款成功");
                    mContext.setResult(Constant.RESULT_EXCEPTION);
                    mContext.finish();
                    return;
                } else {
                    // MacroPayCheckView later reads this tradeDetailInfo tag back in its own
                    // setup.
                    mYjApp.setTag("tradeDetailInfo", tradeInfo);
                    mYjApp.setTag("tradeNo", tradeInfo.tradeNo);

                    String partnerUserId = mYjApp.getTag(
                            "kYjParamMemberID").toString();
                    final String partnerID = mYjApp.getTag(
                            "kYjParamPartnerID").toString();

                    // Order type "2" first queries the user's info; that reply (the
                    // mpayQueryUserInfo branch) sends the bind-card query with buyerId. Other
                    // types query bound cards at once, with a null buyer ID.
                    if ("2".equals(tradeInfo.orderType)) {
                        send(SdkClient.mpayQueryUserInfo(tradeInfo.buyerId,
                                partnerID));
                    } else {
                        String deviceNo = SystemUtil.getIMEI(mContext);
                        send(SdkClient.requestQueryBindCardInfo(partnerUserId,
                                deviceNo, null, tradeInfo.tradeNo));
                    }
                }
            } else if ("queryBindCard".equals(service)) {
                // 查询银行卡信息
                if ("2".equals(tradeInfo.orderType)) {
                    // The order type here must come from a tradeInfo set by an earlier
                    // queryTradeInfo reply.
                    String resultCode = null;
                    List<CardBindInfo> bankCards = null;
                    // If "bankCards" is missing the JSONException leaves resultCode null, which
                    // routes to the card-entry view below.
                    try {
                        bankCards = getGson().fromJson(response.getJSONArray("bankCards").toString(), new TypeToken<List<CardBindInfo>>(){}.getType());
                        resultCode = response.getString("resultCode");
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                   // Three outcomes: a failed or missing result code goes to card entry, an empty
                   // or missing list also goes to card entry, and one or more cards are stored and
                   // lead to card selection.
                   if (!"EXECUTE_SUCCESS".equals(resultCode)) {
                        BaseViewManager.loadView(mContext, BaseViewManager.MACROPAY_YIJI_INPUT_CARD);
                    } else if(bankCards == null || bankCards.size() < 1) {
                        BaseViewManager.loadView(mContext, BaseViewManager.MACROPAY_YIJI_INPUT_CARD);
                    } else {
                        mYjApp.setTag("bindBank", bankCards);
                        BaseViewManager.loadView(mContext, BaseViewManager.MACROPAY_YIJI_SELECT_CARD);
                    }

                } else {
                    CardBindInfo carb = null;
                    try {
                        ResLoader.clearUp();
                         carb = getGson().fromJson(response.toString(), CardBindInfo.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // carb is still null when parsing throws, which falls through to the
                    // card-entry view.
                    if (carb != null
                            && "EXECUTE_SUCCESS".equals(carb.getResultCode())) {
                        mYjApp.setTag("bindBank", carb);
                        BaseViewManager.loadView(mContext, BaseViewManager.MACROPAY_SELECT_CARD);
                    } else {
                        BaseViewManager.loadView(mContext, BaseViewManager.MACROPAY_INPUT_CARD);
                    }
                }

            } else if ("mpayQueryUserInfo".equals(service)) {
                String resultCode = null;
                String resultMessage = null;
                try {
                    resultCode = response.getString("resultCode");
                    resultMessage = response.getString("resultMessage");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // On failure the user stays on this view with a toast; the early return also skips
                // the base handler.
                if (!"EXECUTE_SUCCESS".equals(resultCode)) {
                    if (TextUtils.isEmpty(resultMessage)) {
                        resultMessage = "查询用户出错";
                    }
                    showToast(resultMessage);
                    return;
                }

                // Defaults to 0 when the field is absent; the value is stored as a string, so a
                // status of 1 becomes "1".
                int mPayStatus = 0;
                try {
                    mPayStatus = response.getInt("mPayStatus");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mYjApp.setTag("mPayStatus", String.valueOf(mPayStatus));
                String partnerUserId = mYjApp.getTag(
                        "kYjParamMemberID").toString();
                String deviceNo = SystemUtil.getIMEI(mContext);
                send(SdkClient.requestQueryBindCardInfo(partnerUserId,
                        deviceNo, tradeInfo.buyerId, tradeInfo.tradeNo));
            }
        }
        // Runs whatever branch ran above. A status of 500, for example, shows "获取数据出错：500", and
        // the activity ends with RESULT_EXCEPTION.
        if (statusCode != HttpURLConnection.HTTP_OK) {
            showToast("获取数据出错：" + statusCode);
            mContext.setResult(Constant.RESULT_EXCEPTION);
            mContext.finish();
        }
        // A transport error ends the activity the same way but without a toast.
        if (error != null) {
            mContext.setResult(Constant.RESULT_EXCEPTION);
            mContext.finish();
        }
        super.handResponse(statusCode, service, response, error);
    }
}
