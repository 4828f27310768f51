package destiny.funnycameraeffect;

import android.content.Context;
import android.preference.PreferenceManager;

public class Pref {

    // The chosen effect's index into Filter.getFilterList, 0 where none is saved.
    public static int getFilterIndex(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("filter_index", 0);
    }
}
