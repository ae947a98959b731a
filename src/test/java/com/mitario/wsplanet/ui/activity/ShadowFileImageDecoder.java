package com.mitario.wsplanet.ui.activity;

import android.graphics.ImageDecoder;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowImageDecoder;

/**
 * Robolectric's legacy ImageDecoder shadow lacks the file-descriptor constructor of SDK 31+ (it gained a
 * length), so ImageDecoder.createSource(File) gives no decoder. Coil decodes what it has cached on disk
 * (network images) that way.
 */
@Implements(ImageDecoder.class)
public class ShadowFileImageDecoder extends ShadowImageDecoder {
    @Implementation(minSdk = 31)
    protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean preferAnimation, ImageDecoder.Source src) {
        // as its stream constructor does (the shadow's own fd constructor is unsupported)
        return ImageDecoder_nCreateInputStream(new FileInputStream(fd), null, src);
    }
}
