/*
 * Works as a waiting screen for the withdrawal flow: four pulsing circles animate while the user's
 * profile is fetched, and the responses decide where the flow goes next. handResponse chains two
 * requests: a successful user-info response is copied into application tags and checked, and only
 * a user who passes every check gets a bound-card query. The card list is filtered down to debit
 * cards and stored under bindBank, which leads to the withdrawal main view, or to the card input
 * view when no cards remain. A non-200 status or a recorded exception ends the activity with
 * RESULT_EXCEPTION.
 */
package com.dorrafen.micropay.sdk.view;

import android.annotation.SuppressLint;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.sdk.R;
import com.dorrafen.micropay.sdk.bean.CardBindInfo;
import com.dorrafen.micropay.sdk.bean.TradeDetailInfo;
import com.dorrafen.micropay.sdk.bean.UserInfoBean;
import com.dorrafen.micropay.util.Constant;
import com.dorrafen.micropay.util.DialogUtils;
import com.dorrafen.micropay.util.SdkClient;
import com.dorrafen.micropay.view.BaseView;
import com.dorrafen.micropay.view.BaseViewManager;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ViewConstructor")
public class WithDrawLauncherView extends BaseView {
	ImageView circle1, circle2, circle3, circle4;
	TradeDetailInfo tradeInfo;

	public WithDrawLauncherView(BaseActivity ctxt) {
		super(ctxt);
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
		// One AlphaAnimation instance is shared by all four circles, so they pulse in step between
		// 70% and full opacity, once per second, without end.
		AlphaAnimation anim = new AlphaAnimation(0.7f, 1f);
		anim.setDuration(1000);
		anim.setRepeatCount(Animation.INFINITE);
		circle1.startAnimation(anim);
		circle2.startAnimation(anim);
		circle3.startAnimation(anim);
		circle4.startAnimation(anim);
		
		// Both tags must be non-null before this view loads, since toString is called on them
		// directly.
		String userId = mYjApp.getTag(Constant.PARAM_USERID).toString();
		String partnerId = mYjApp.getTag("partnerId").toString();
		send(SdkClient.mpayQueryUserInfo(userId, partnerId));
	}

	@Override
	public void handResponse(int statusCode, String service, JSONObject response,
			Throwable throwable) {
		if (statusCode == 200 && throwable == null) {
			if ("mpayQueryUserInfo".equals(service)) {
				try {
					UserInfoBean userInfo = getGson().fromJson(response.toString(),
							UserInfoBean.class);

					String resultCode = response.getString("resultCode");
					// Only EXECUTE_SUCCESS continues; any other result code requests nothing more
					// here.
					if ("EXECUTE_SUCCESS".equals(resultCode)) {
						mYjApp.setTag("realName", userInfo.realName);
						mYjApp.setTag("balance", userInfo.balance);
						mYjApp.setTag("certifyStatus", userInfo.certifyStatus);
						mYjApp.setTag("certifyRank", userInfo.certifyRank);
						mYjApp.setTag("mPayStatus", userInfo.mPayStatus);
						mYjApp.setTag("mobileNo", userInfo.mobileNo);
						mYjApp.setTag("runtimeStatus", userInfo.runtimeStatus);
						mYjApp.setTag("userStatus", userInfo.userStatus);
						
						// certifyRank must parse as an integer, and NumberFormatException is not
						// one of the caught exceptions. The first failed check shows the result
						// dialog and ends here.
						if(Integer.parseInt(mYjApp.getTag("certifyRank").toString())<3)
						{
							// For example, a certifyRank of 2 gives UN_CERTIFY, while 3 or higher
							// moves on to the status checks.
							mYjApp.setTag("WITHDRAW_RESULT", "UN_CERTIFY");
							gotoResultPage();
							DialogUtils.dismissProgressDialog();
							return;
						}
						if(!mYjApp.getTag("runtimeStatus").toString().equals("T"))
						{
							// runtimeStatus must be exactly T; any other value gives
							// USER_STATUS_ERROR.
							mYjApp.setTag("WITHDRAW_RESULT", "USER_STATUS_ERROR");
							gotoResultPage();
							DialogUtils.dismissProgressDialog();
							return;
						}
						if(mYjApp.getTag("userStatus").toString().equals("W"))
						{
							// Only a userStatus of W is rejected here; every other value passes.
							mYjApp.setTag("WITHDRAW_RESULT", "USER_WRONG");
							gotoResultPage();
							DialogUtils.dismissProgressDialog();
							return;
						}
						
						// The card list is requested only when every check above has passed.
						send(SdkClient.bankCardBindingList(mYjApp.getTag(Constant.PARAM_USERID).toString())); 
 
					}
				} catch (JsonSyntaxException e1) {
					e1.printStackTrace();
					// Recording the exception in throwable makes the check below finish the
					// activity with RESULT_EXCEPTION.
					throwable = e1;
				} catch (JSONException e) {
					e.printStackTrace();
					throwable = e;
				}
			}
			
			if ("bankCardBindingList".equals(service)) {
				List<CardBindInfo> banks = null;
				String resultCode = null;

				// A parse failure leaves banks or resultCode null, which leads to
				// MACROPAY_YIJI_INPUT_CARD.
				try {
					banks = getGson().fromJson(
							response.getJSONArray("bankCards").toString(),
							new TypeToken<List<CardBindInfo>>() {
							}.getType());
					
					resultCode = response.getString("resultCode");
				} catch (JsonSyntaxException e1) {
					e1.printStackTrace();
				} catch (JSONException e) {
					e.printStackTrace();
				}
				if ("EXECUTE_SUCCESS".equals(resultCode) && banks != null	&& !banks.isEmpty()) {
					int size = banks.size();
					// Iterating from the end means removing an entry never shifts one not yet
					// visited; for example, a list of debit, non-debit, debit keeps the two debit
					// cards.
					for (int i = size - 1; i >= 0; i--) {
						CardBindInfo bank = banks.get(i);
						if (bank == null || !"DEBIT".equals(bank.bankCardType)) {// 只保留借记卡
							banks.remove(i);
						}
					}
				}
				// The same test runs again after filtering, so a list left with no debit cards
				// goes to the card input view.
				if ("EXECUTE_SUCCESS".equals(resultCode) && banks != null	&& !banks.isEmpty()) {
					mYjApp.setTag("bindBank", banks);
					BaseViewManager.loadView(mContext, BaseViewManager.MACROPAY_WITHDRAW_MAIN);
				} else { // 无卡直接
					BaseViewManager.loadView(mContext, BaseViewManager.MACROPAY_YIJI_INPUT_CARD);
				}
			}

			
		}
		if (statusCode != 200) {
			// A non-200 status shows the code in a toast and closes the activity with
			// RESULT_EXCEPTION.
			showToast("获取数据出错：" + statusCode);
			mContext.setResult(Constant.RESULT_EXCEPTION);
			mContext.finish();
		}
		if (throwable != null) {
			mContext.setResult(Constant.RESULT_EXCEPTION);
			mContext.finish();
		}
		super.handResponse(statusCode, service, response, throwable);
	}

	private void gotoResultPage() {
        // Shows the withdrawal result dialog instead of loading a view; every caller sets
        // WITHDRAW_RESULT just before calling.
        DialogUtils.showWithDrawResultDialog(getContext());
	}
}
