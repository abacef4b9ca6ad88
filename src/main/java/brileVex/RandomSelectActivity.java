/*
 * Declares an activity that adds nothing to BaseActivity.
 */
package brileVex;

import norbeNor.BaseActivity;

public class RandomSelectActivity extends BaseActivity {

}
