/*
 * Abstract base that only declares Spannable and leaves every method to subclasses.
 */
package unnamed;

import android.text.Spannable;

public abstract class SpannableBase implements Spannable {}
