/*
 * Moves a byte array across a binder as a list of Bundles, each holding one slice under "bytes".
 * The constructor cuts the array into chunkSize slices and wraps them in a BundleListBinder.
 * fromBundle fetches such a list from a Bundle's binder and joins the slices back, returning null
 * when the binder, a slice or the list is missing or malformed.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;

import java.util.Arrays;

public final class BundleableByteArray {
    public static final int chunkSize = BinderSizes.CHUNK_SIZE;
    public final BundleListBinder bundleList;

    public BundleableByteArray(byte[] bytes) {
        ItemListBuilder builder = ItemList.builder();
        int length = bytes.length;
        int chunkLength = chunkSize;
        int chunkCount = ThreadNames.ceilDivide(length, chunkLength);
        for (int index = 0; index < chunkCount; index++) {
            Bundle bundle = new Bundle();
            int offset = index * chunkLength;
            // Every slice is chunkSize long except possibly the last, which Math.min cuts off at
            // the end of the array.
            bundle.putByteArray("bytes", Arrays.copyOfRange(bytes, offset, Math.min(offset + chunkLength, bytes.length)));
            builder.add(bundle);
        }
        bundleList = new BundleListBinder(builder.build());
    }

    public static byte[] fromBundle(Bundle bundle) {
        ItemList itemList;
        IBinder binder = bundle.getBinder(BundleKeys.BINDER_KEY);
        if (binder == null) {
            return null;
        }
        try {
            itemList = BundleListBinder.getList(binder);
        } catch (RuntimeException e) {
            AppUtilsKt.logWarnWithCause("BundleableByteArray", "Failed to read byte array from bundle list retriever", e);
            return null;
        }
        if (itemList.isEmpty()) {
            return ThreadNames.EMPTY_BYTE_ARRAY;
        }
        Bundle lastBundle = (Bundle) Durations.getLast(itemList);
        byte[] byteArray = lastBundle.getByteArray("bytes");
        if (byteArray == null) {
            return null;
        }
        int size = itemList.size() - 1;
        int chunkLength = chunkSize;
        // The last slice sets the total length: with three bundles and a last slice of 10 bytes,
        // the result holds 2 * chunkSize + 10 bytes, and the last slice lands at offset 2 *
        // chunkSize.
        byte[] result = new byte[byteArray.length + (size * chunkLength)];
        System.arraycopy(byteArray, 0, result, size * chunkLength, byteArray.length);
        for (int index = 0; index < size; index++) {
            byte[] chunkBytes = ((Bundle) itemList.get(index)).getByteArray("bytes");
            // Each earlier slice must be exactly chunkSize long, or the offsets would not line up,
            // so a wrong length fails the whole read.
            if (chunkBytes == null || chunkBytes.length != chunkLength) {
                return null;
            }
            System.arraycopy(chunkBytes, 0, result, index * chunkLength, chunkLength);
        }
        return result;
    }
}
