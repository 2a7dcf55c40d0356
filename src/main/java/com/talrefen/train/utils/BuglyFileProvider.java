/*
 * Subclasses the AndroidX FileProvider and adds no behaviour of its own.
 */
package com.talrefen.train.utils;

import androidx.core.content.FileProvider;

public class BuglyFileProvider extends FileProvider {
}
