/*
 * Same activity as the base camera one, marked only with a Jelly Bean API target.
 */
package destiny.funnycameraeffect.gui;

import android.annotation.TargetApi;
import android.os.Build;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class ActivityCamera41 extends ActivityCamera {
}
