/*
 * Decides whether a bound or looked-up card needs its expiry date entered, from the card's bank
 * code and card type only. Both public overloads read those two fields and share one private
 * check, and a null card throws.
 */
package com.dorrafen.micropay.util.biz;

import android.text.TextUtils;

import com.dorrafen.micropay.sdk.bean.CardBinInfo;
import com.dorrafen.micropay.sdk.bean.CardBindInfo;

/**
 * 卡类型判断工具
 * 
 */
public class CardTypeUtil {
	/**
	 * 是否需要填写有效期
	 */
	public static boolean isNeedValidDate(CardBinInfo card) {
		return isNeedValidDate(card.bankCode, card.cardType);
	}

	/**
	 * 是否需要填写有效期
	 */
	public static boolean isNeedValidDate(CardBindInfo card) {
		return isNeedValidDate(card.bankCode, card.cardType);

	}

	/**
	 * 是否需要填写有效期
	 */
	private static boolean isNeedValidDate(String bankCode, String cardType) {
		// bankCode为CMB,并且cardType不为DEBIT_CARD才需要填写有效期
		if (!TextUtils.isEmpty(bankCode) && !TextUtils.isEmpty(cardType) && !"DEBIT_CARD".equals(cardType)
				&& "CMB".equalsIgnoreCase(bankCode)) {
			// For example, bank code "cmb" with type "CREDIT_CARD" gives true, since the bank
			// match ignores case; type "DEBIT_CARD", an empty type or another bank gives false.
			return true;
		}
		return false;
	}
}
