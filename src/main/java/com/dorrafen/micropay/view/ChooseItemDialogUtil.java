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
	 * names and values are parallel arrays; values must be at least as long as names.
	 */
	public static AlertDialog createDialog(Context ctx, CharSequence title, final String[] names,
			final String[] values, final OnClickListener onClickListener) {
		AlertDialog.Builder b = new AlertDialog.Builder(ctx);
		b.setItems(names, new android.content.DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				String name = names[which];
				// A shorter value array throws ArrayIndexOutOfBoundsException when a later item is
				// tapped.
				String value = values[which];
				if (onClickListener != null) {
					onClickListener.onClick(dialog, which, name, value);
				}
			}
		});
		b.setTitle(title);
		return b.create();
	}

}
