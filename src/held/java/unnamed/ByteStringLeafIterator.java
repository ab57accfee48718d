/*
 * Walks a ByteString structure of u1 nodes depth-first with an explicit stack and yields one l
 * value per next() call. The constructor follows C links from the root, pushing every u1 it
 * passes, and stops at the first value that is not a u1. next() hands out that value, then pops a
 * node, takes its D and follows C links again until it finds an l that is not empty.
 */
package unnamed;

import com.google.protobuf.ByteString;

import java.util.ArrayDeque;
import java.util.Iterator;

public final class ByteStringLeafIterator implements Iterator {
   public final ArrayDeque stack;
   public com.google.protobuf.l current;

   public ByteStringLeafIterator(ByteString root) {
      if (root instanceof com.google.protobuf.u1) {
         com.google.protobuf.u1 node = (com.google.protobuf.u1)root;
         this.stack = new ArrayDeque(node.F);
         this.stack.push(node);
         ByteString right = node.C;

         while (right instanceof com.google.protobuf.u1) {
            node = (com.google.protobuf.u1)right;
            this.stack.push(node);
            right = node.C;
         }

         this.current = (com.google.protobuf.l)right;
      } else {
         // A root that is not a u1 is yielded once, with no stack to advance.
         this.stack = null;
         this.current = (com.google.protobuf.l)root;
      }
   }

   @Override
   public final com.google.protobuf.l next() {
      if (this.current == null) {
         SerializationUtils.throwNoSuchElement();
         return null;
      } else {
         com.google.protobuf.l result = this.current;
         this.current = null;

         while (this.stack != null && !this.stack.isEmpty()) {
            ByteString branch = ((com.google.protobuf.u1)this.stack.pop()).D;

            while (branch instanceof com.google.protobuf.u1) {
               com.google.protobuf.u1 node = (com.google.protobuf.u1)branch;
               this.stack.push(node);
               branch = node.C;
            }

            com.google.protobuf.l leaf = (com.google.protobuf.l)branch;
            if (!leaf.isEmpty()) {
               this.current = leaf;
               break;
            }
         }

         return result;
      }
   }

   /**
    * Becomes false once next() pops every node without finding a non-empty l, which leaves current
    * null.
    */
   @Override
   public final boolean hasNext() {
      return this.current != null;
   }

   @Override
   public final void remove() {
      throw new UnsupportedOperationException();
   }
}
