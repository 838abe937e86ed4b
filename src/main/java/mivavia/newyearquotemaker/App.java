/*
 * Application subclass holding one static ImageEdit reference shared process-wide.
 */
package mivavia.newyearquotemaker;

import android.app.Application;

import mivavia.newyearquotemaker.Activity.ImageEdit;

public class App extends Application {
	
	public static ImageEdit img_effect;
}
