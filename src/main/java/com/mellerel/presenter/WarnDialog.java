/*
 * Dialog fragment that shows one text and closes when OK is tapped. The text is kept in the
 * fragment arguments, so a dialog rebuilt after activity re-creation shows the same text. The
 * isOpen flag blocks show entirely, so when it is false nothing is added to the fragment manager.
 */
package com.mellerel.presenter;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telradex.bt.qipa.R;

/** Shows a text with an OK button that closes it; when isOpen is false it shows nothing. */
public class WarnDialog extends DialogFragment {

	/**
	 * Kept only in this field and not in the arguments, so an instance rebuilt through the empty
	 * constructor has it false.
	 */
	private boolean isOpen;

	/** The framework rebuilds the dialog with this after a re-creation; the text comes back from the arguments. */
	public WarnDialog() {
	}

	public WarnDialog(Activity activity, boolean isOpen, String text) {
		this.isOpen = isOpen;
		Bundle args = new Bundle();
		// Putting the text in the arguments bundle lets it survive re-creation; MainActivityTest
		// compares the text before and after recreate.
		args.putString("text", text);
		setArguments(args);
	}

	@Override
	public void show(FragmentManager manager, String tag) {
		// When isOpen is false the fragment is never added, so findFragmentByTag returns null,
		// which closedWarnDialogShowsNothing relies on.
		if (isOpen) {
			super.show(manager, tag);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.super_warn_dialog, container, false);
		((TextView) view.findViewById(R.id.super_warn_dialog_text)).setText(getArguments().getString("text"));
		view.findViewById(R.id.super_warn_dialog_ok).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// dismiss removes the fragment, so a later lookup by its tag returns null, as
				// TianyuyouDoTest checks.
				dismiss();
			}
		});
		return view;
	}

}
