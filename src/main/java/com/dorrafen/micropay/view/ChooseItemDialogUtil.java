package com.dorrafen.micropay.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class ChooseItemDialogUtil {

	/**
	 * Like DialogInterface.OnClickListener, but it also receives the chosen item's label and its
	 * matching value.
	 */
	public interface OnClickListener {
		/**
		 * This method will be invoked when a button in the dialog is clicked.
		 * 
		 * @param dialog
		 *            The dialog that received the click.
		 * @param which
		 *            The button that was clicked (e.g.
		 *            {@link DialogInterface#BUTTON1}) or the position of the
		 *            item clicked.
		 */
		void onClick(DialogInterface dialog, int which, String name, String value);
	}

	/**
	 * nameResId and valueResId are parallel arrays of real strings, not resource ids; valueResId
	 * must be at least as long as nameResId.
	 */
	public static AlertDialog createDialog(Context ctx, CharSequence title, final String[] nameResId,
			final String[] valueResId, final OnClickListener onClickListener) {
		AlertDialog.Builder b = new AlertDialog.Builder(ctx);
		b.setItems(nameResId, new android.content.DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				String name = nameResId[which];
				// A shorter value array throws ArrayIndexOutOfBoundsException when a later item is
				// tapped.
				String value = valueResId[which];
				if (onClickListener != null) {
					onClickListener.onClick(dialog, which, name, value);
				}
			}
		});
		b.setTitle(title);
		return b.create();
	}

}
