package g;

import android.content.DialogInterface;
import android.view.View;

/**
 * Stand-in for the parameters of the bundled dialog builder (see rl0). A dialog is cancelable
 * unless told otherwise.
 */
public final class DialogParams {
    public View view;
    public boolean cancelable = true;
    public CharSequence title;
    public CharSequence message;
    public CharSequence positiveButtonText;
    public DialogInterface.OnClickListener positiveButtonListener;
    public CharSequence negativeButtonText;
    public DialogInterface.OnClickListener negativeButtonListener;
}
