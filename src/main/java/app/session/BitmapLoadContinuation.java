/*
 * Keeps the state of one suspended BitmapLoader.load call. The key, source, target and bitmap
 * fields save its locals, and label tracks where it stopped. invokeSuspend stores the resumed
 * result and re-enters load with this object.
 */
package app.session;

import android.graphics.Bitmap;
import bitmap.BitmapKey;
import image.ImageSource;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BitmapLoadContinuation extends ContinuationImpl {
   public BitmapLoader owner;
   public BitmapKey key;
   public ImageSource source;
   public BitmapTarget target;
   public Bitmap bitmap;
   public Object result;
   public int label;
   public final BitmapLoader host;

   public BitmapLoadContinuation(BitmapLoader host, ContinuationImpl completion) {
      super(completion);
      this.host = host;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // sign bit marks this call as a resume of the suspended load
      this.label |= Integer.MIN_VALUE;
      return BitmapLoader.load(this.host, (BitmapKey)null, 0, this);
   }
}
