package com.bravemex.core.compose;

import android.graphics.RectF;
import android.view.View;

import com.bravemex.core.util.logging.TaggedLogger;

import java.lang.reflect.InvocationTargetException;
import java.util.Deque;
import java.util.LinkedList;
import java.util.List;

public abstract class ComposeTouchEncoder {
  private static final TaggedLogger logger = new TaggedLogger("ComposeTouchEncoder");
  /**
   * Returns the topmost placed child whose bounds contain the point, or null when none does. That
   * null ends the descent in getComposeTouchPath.
   */
  private static Object findHitLayoutNode(Object rootNode, Float motionX, Float motionY)
      throws IllegalAccessException, InvocationTargetException {
    Object[] zChildren = ComposeUtils.getChildrenNodes(rootNode);

    Object backup = null;
    // Iterate through children in reverse order (the last child is drawn on top)
    for (int i = zChildren.length - 1; i >= 0; i--) {
      Object child = zChildren[i];
      if (child == null || !ComposeUtils.isLayoutNodePlaced(child)) {
        continue;
      }
      // Check if motion event is in the bound of each child
      // Return the first hit child that isn't an empty box; otherwise fall back to the last empty box hit
      if (isPointWithinBounds(child, motionX, motionY)) {
        if (child.toString().contains("EmptyBoxMeasurePolicy")) {
          backup = child;
        } else {
          return child;
        }
      }
    }
    return backup;
  }

  private static boolean isPointWithinBounds(Object layoutNode, Float x, Float y)
      throws IllegalAccessException, InvocationTargetException {
    // intValue() truncates toward zero, so 10.9 is tested as 10 and -0.5 as 0.
    return ComposeUtils.getLayoutNodeBounds(layoutNode).contains(x.intValue(), y.intValue());
  }

  /**
   * Computes the path that the motion event
   * would take through the view hierarchy, with whitelisting/blacklisting
   *  taken into account.
   *
   * @param xPressure x-position of the motion event
   * @param yPressure y-position of the motion event
   * @param rootView root view of the ComposeView
   * @param viewBounds bounds of the root view, used to make the position relative to it
   * @param whitelist allowed selectors
   * @param blacklist redacted selectors
   * @return list of Encoder-like data representing each node in the view hierarchy,
   * ending with the deepest node.
   */
  public static Deque getComposeTouchPath(
      float xPressure,
      float yPressure,
      View rootView,
      RectF viewBounds,
      List whitelist,
      List blacklist) {
    LinkedList path = new LinkedList<>();
    if (!ComposeUtils.isSupported()) {
      return path;
    }

    if (!ComposeUtils.isAndroidComposeView(rootView)) {
      return path;
    }

    // Makes the point relative to the root view; a touch at x=300 in a view whose left is 100
    // becomes x=200.
    xPressure -= viewBounds.left;
    yPressure -= viewBounds.top;

    LinkedList hiddenAncestors = new LinkedList<>();

    Boolean isAllowed = false;

    try {
      Object rootLayoutNode = ComposeUtils.getRootNode(rootView);
      Object hitLayoutNode = rootLayoutNode;
      // Each pass handles one level, from the root down to the deepest node under the point.
      while (hitLayoutNode != null) {
        LayoutNodeDescriptor nodeDescriptor =
            ComposeUtils.getNodeDescriptor(hitLayoutNode, whitelist, blacklist);
        if (nodeDescriptor == null) {
          logger.warn("Could not extract LayoutNode descriptor.");
        } else {
          if (nodeDescriptor.isAllowed()) {
            // An allowed node flushes the buffered hidden ancestors in their original order. push
            // adds to the front, so the deepest node ends up first in the path.
            while (!hiddenAncestors.isEmpty()) {
              // move the pending hidden ancestors onto the path
              path.push(hiddenAncestors.remove());
            }
            isAllowed = true;
          }

          // Once a node is hidden, its descendants are buffered too, until an allowed node flushes
          // them.
          if (nodeDescriptor.isRedacted() || !hiddenAncestors.isEmpty()) {
            hiddenAncestors.add(nodeDescriptor);
            isAllowed = false;
          } else {
            path.push(nodeDescriptor);
          }
        }

        hitLayoutNode = findHitLayoutNode(hitLayoutNode, xPressure, yPressure);
      }

      // Hidden nodes that were never flushed are collapsed into a single redacted entry at the
      // front.
      if (!hiddenAncestors.isEmpty()) {
        LayoutNodeDescriptor layoutNodeDescriptor = new LayoutNodeDescriptor("redacted");
        layoutNodeDescriptor.redact();
        path.push(layoutNodeDescriptor);
      } else if (!path.isEmpty() && isAllowed) {
        LayoutNodeDescriptor layoutNodeDescriptor = (LayoutNodeDescriptor) path.peekFirst();
        if (layoutNodeDescriptor != null) {
          layoutNodeDescriptor.allow();
        }
      }
    } catch (Throwable e) {
      logger.error("Failed to process Jetpack Compose touch path", e);
    }

    return path;
  }
}
