/*
 * Declares one method that receives a Fragment; implementers decide what selecting it means.
 */
package com.allatia.yaqi.utils;

import android.support.v4.app.Fragment;

public interface FragmentUtil {
    void setSelectedFragment(Fragment fragment);
}
