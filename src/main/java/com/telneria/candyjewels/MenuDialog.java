/*
 * Shows the content view that Jewelry supplies and routes both of its buttons, and cancelling, to
 * Jewelry's handlers.
 */
package com.telneria.candyjewels;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

/**
 * The continue prompt's "new": "Yes" starts a new game of the mode, "No" keeps the prompt.
 */
public class MenuDialog extends Dialog {

	private Jewelry jewelry;

	public MenuDialog(Jewelry context, int theme) {
		super(context, theme);
		jewelry = context;
		View view = context.getView2();
		setContentView(view);
		// Cancelling, such as with the back key, goes to Jewelry's cancelClick2 listener, not to
		// the No button's handler.
		setOnCancelListener(context.cancelClick2);
		view.findViewById(R.id.new_game_yes).setOnClickListener(
				new View.OnClickListener() {
					public void onClick(View v) {
						dismiss();
						// The handler gets this dialog and BUTTON_POSITIVE, the same arguments a
						// dialog's positive button passes.
						jewelry.positiveOnClick2.onClick(MenuDialog.this,
								DialogInterface.BUTTON_POSITIVE);
					}
				});
		view.findViewById(R.id.new_game_no).setOnClickListener(
				new View.OnClickListener() {
					public void onClick(View v) {
						dismiss();
					}
				});
	}
}
