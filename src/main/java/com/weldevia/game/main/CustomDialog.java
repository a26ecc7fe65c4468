/*
 * Builds two reusable styled dialogs at construction, one with yes and no buttons and one with
 * only a yes button, and shows whichever fits each request. Every showCustomDialog overload
 * forwards to the five-argument form. That form picks a dialog by whether a no-button text is
 * given, rewires the yes button with the requested listener and sound, then shows it. Theme,
 * layout and view ids come from CustomDialogIds, while StyleManager supplies typefaces, button
 * animations and the default click sound for its style string.
 */
package com.weldevia.game.main;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.weldevia.media.SoundManager;

public final class CustomDialog {
	/**
	 * Holds the theme and layout resource ids, the ids of the text view and both buttons, and the
	 * style name that StyleManager is queried with.
	 */
	public static class CustomDialogIds {
		private String style = null;
		private int styleId = -1;
		private int layoutId = -1;
		private int textId = -1;
		private int buttonYesId = -1;
		private int buttonNoId = -1;

		public CustomDialogIds(String style, int styleId, int layoutId, int textId, int buttonYesId, int buttonNoId) {
			this.style = style;
			this.styleId = styleId;
			this.layoutId = layoutId;
			this.textId = textId;
			this.buttonYesId = buttonYesId;
			this.buttonNoId = buttonNoId;
		}
	}

	/**
	 * Each dialog is built once and reused, so every show call overwrites the text and yes-button
	 * listener left by the previous one.
	 */
	private DialogData customDialog2Buttons = null;

	private DialogData customDialog1Button = null;

	/**
	 * Assigned inside the DialogData constructor, so it only holds the style's sound once the
	 * dialogs have been built.
	 */
	private String clickSound = null;
	private Activity activity = null;
	private SoundManager soundManager = null;
	private StyleManager styleManager = null;

	private CustomDialogIds customDialogIds = null;

	public CustomDialog(final Activity activity, final SoundManager soundManager, final StyleManager styleManager, final CustomDialogIds customDialogIds) {
		this.activity = activity;
		this.soundManager = soundManager;
		this.styleManager = styleManager;
		this.customDialogIds = customDialogIds;

		// DialogData reads activity, styleManager and customDialogIds from this instance, so those
		// fields must be assigned before these two lines run.
		customDialog2Buttons = new DialogData(true);
		customDialog1Button = new DialogData(false);
	}

	public void showCustomDialog(final String text, final String buttonYesText) {
		showCustomDialog(text, buttonYesText, null, null, null);
	}

	public void showCustomDialog(final String text, final String buttonYesText, final OnClickListener buttonYesClickListener) {
		showCustomDialog(text, buttonYesText, null, buttonYesClickListener, null);
	}

	public void showCustomDialog(final String text, final String buttonYesText, final OnClickListener buttonYesClickListener, final String buttonYesClickSound) {
		showCustomDialog(text, buttonYesText, null, buttonYesClickListener, buttonYesClickSound);
	}

	public void showCustomDialog(final String text, final String buttonYesText, final String buttonNoText, final OnClickListener buttonYesClickListener) {
		showCustomDialog(text, buttonYesText, buttonNoText, buttonYesClickListener, null);
	}

	public void showCustomDialog(final String text, final String buttonYesText, final String buttonNoText, final OnClickListener buttonYesClickListener, final String buttonYesClickSound) {
		// A non-null buttonNoText such as "Cancel" selects the two-button dialog, while null
		// selects the one whose no button was removed from the layout.
		final DialogData data = buttonNoText != null ? customDialog2Buttons : customDialog1Button;

		data.textView.setText(text);

		// A per-call sound overrides the style default and is captured in a final local, so the
		// listener keeps the value chosen for this call.
		final String localClickSound = buttonYesClickSound != null ? buttonYesClickSound : clickSound;
		data.buttonYes.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(final View v) {
				// Dismissing first, before the sound and the caller's listener, lets that listener
				// open another dialog.
				data.customDialog.dismiss();

				if (localClickSound != null) {
					soundManager.playSound(localClickSound);
				}

				if (buttonYesClickListener != null) {
					buttonYesClickListener.onClick(v);
				}
			}
		});

		data.buttonYes.setText(buttonYesText);

		// The one-button dialog has no attached no button, so its text is set only when one was
		// requested.
		if (buttonNoText != null) {
			data.buttonNo.setText(buttonNoText);
		}

		data.customDialog.show();
	}

	public String getStyle() {
		return customDialogIds.style;
	}

	private class DialogData {
		private Dialog customDialog = null;
		private TextView textView = null;
		private Button buttonYes = null;
		private Button buttonNo = null;

		private DialogData(final boolean secondButton) {
			customDialog = new Dialog(activity, customDialogIds.styleId);

			final View dialogView = activity.getLayoutInflater().inflate(customDialogIds.layoutId, null);

			clickSound = styleManager.getButtonClickSound(customDialogIds.style);

			textView = (TextView) dialogView.findViewById(customDialogIds.textId);
			styleManager.setupTypeface(customDialogIds.style, textView);

			buttonYes = (Button) dialogView.findViewById(customDialogIds.buttonYesId);
			styleManager.setupButtonAnimation(customDialogIds.style, buttonYes);
			styleManager.setupTypeface(customDialogIds.style, buttonYes);

			if (secondButton) {
				buttonNo = (Button) dialogView.findViewById(customDialogIds.buttonNoId);

				buttonNo.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(final View v) {
						if (clickSound != null) {
							soundManager.playSound(clickSound);
						}

						customDialog.dismiss();
					}
				});

				styleManager.setupButtonAnimation(customDialogIds.style, buttonNo);
				styleManager.setupTypeface(customDialogIds.style, buttonNo);
			} else {
				// Looked up only to detach it from its parent, leaving a single visible button.
				buttonNo = (Button) dialogView.findViewById(customDialogIds.buttonNoId);
				final ViewGroup parent = (ViewGroup) buttonNo.getParent();
				parent.removeView(buttonNo);
			}

			// The content view is set only after every child has been styled and wired.
			customDialog.setContentView(dialogView);
		}
	}
}
