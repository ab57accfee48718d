package unnamed;

public interface FrameListener {
   void onFrame(FrameSink source, long frameTime, FrameInfo callback, boolean pending);
}
