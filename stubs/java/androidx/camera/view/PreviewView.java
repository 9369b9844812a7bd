// Stand-in for CameraX's camera-view PreviewView (androidx.camera:camera-view, not served here): a
// plain empty FrameLayout. The camera is a device and is not rebuilt; the code calls no member.
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PreviewView extends FrameLayout {

    public PreviewView(Context context) {
        this(context, null);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
