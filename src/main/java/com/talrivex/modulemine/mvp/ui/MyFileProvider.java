/*
 * Subclasses FileProvider with no added behaviour, giving the app its own provider class name.
 */
package com.talrivex.modulemine.mvp.ui;

import androidx.core.content.FileProvider;

public class MyFileProvider extends FileProvider {


}
