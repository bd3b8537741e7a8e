/*
 * The app's own FileProvider subclass, adding no behaviour to the base class.
 */
package com.garlanix.tg.ent.common.provider;

import androidx.core.content.FileProvider;

public class DefaultFileProvider extends FileProvider {

}
