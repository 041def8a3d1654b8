/*
 * Resolves, once at class load, reflective handles into Jetpack Compose internals and offers
 * static helpers that read the layout tree behind an AndroidComposeView. A caller gets the root
 * LayoutNode with getRootNode, walks it with getChildrenNodes, and builds a LayoutNodeDescriptor
 * per node from the node's measure policy and modifier chain (semantics, layout id, text and tag
 * fields), matched against redact and allow lists. redactNode clears a node's placed flag and
 * records the node; unredactNode sets the flag again. drawToCanvas renders a node into a platform
 * canvas wrapped by getAndroidCanvas. All handles are shared static state; when isSupported is
 * false, some handles are null and the helpers must not be called.
 */
package com.bravemex.core.compose;

import android.view.View;

import com.bravemex.core.util.ReflectionUtils;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class ComposeUtils {
    /**
     * Holds the Throwable thrown during static resolution, or null when every required lookup
     * succeeded; isSupported depends only on this.
     */
    private static final Throwable unsupportedReason;
    private static final Class androidComposeViewClass;
    private static final Class androidCanvasClass;
    private static final Class semanticsWrapperClass;
    /**
     * The first existing class among the four LayoutId candidates tried by resolveLayoutIdClass.
     */
    private static final Class layoutIdClass;
    /**
     * Set only when the one-argument draw$ui_release is absent and the GraphicsLayer overload is
     * used; drawToCanvas picks the call arity from it.
     */
    private static final Class graphicsLayerClass;

    private static final Field internalCanvasField;
    private static final Field rootField;
    private static final Field modifierField;
    private static final Field isPlacedField;
    private static final Field outerModifierField;
    private static final Field innerModifierField;
    private static final Field semanticPropsField;
    private static final Field boundsTopField;
    private static final Field boundsLeftField;
    private static final Field boundsRightField;
    private static final Field boundsBottomField;
    private static final Field contentField;
    private static final Field layoutIdField;
    /**
     * Either of these may be null; checkLayoutIdAccessible requires at least one, and
     * updateNodeDescriptor prefers the field.
     */
    private static final Method layoutIdMethod;

    private static final Method drawMethod;
    private static final Method zSortedChildrenMethod;
    private static final Method measurePolicyMethod;
    private static final Method innerWrapperMethod;
    private static final Method touchBoundsMethod;
    private static final Method semanticsConfigurationMethod;
    /**
     * Non-null only when LayoutNode has no isPlaced field; isPlacedField then belongs to the
     * measure-pass delegate, so every read and write of it must go through this getter first.
     */
    private static final Method measurePassDelegateMethod;

    static {
        // Static finals can be assigned only once, so lookups fill locals and the finals are set
        // after the try; a failure partway leaves every later handle null.
        Throwable error;
        Class composeViewClass = null;
        Class androidCanvas = null;
        Class semantics = null;
        Class layoutId = null;
        Class gLayerClass = null;
        Field internalCanvas = null;
        Field rootViewField = null;
        Field modifier = null;
        Field isPlaced = null;
        Field outerModifier = null;
        Field innerModifier = null;
        Field semanticProps = null;
        Field boundsTop = null;
        Field boundsLeft = null;
        Field boundsRight = null;
        Field boundsBottom = null;
        Field contents = null;
        Field layoutIdFld = null;
        Method layoutIdMtd = null;
        Method draw = null;
        Method zSorted = null;
        Method mPolicy = null;
        Method innerWrapper = null;
        Method touchBounds = null;
        Method semanticsConfig = null;
        Method measurePassDelegate = null;

        try {
            // Required classes use getClass, whose failure ends the block through the catch;
            // alternative shapes use maybeGetClass and a null result moves on to the next name.
            composeViewClass = ReflectionUtils.getClass("androidx.compose.ui.platform.AndroidComposeView");
            androidCanvas = ReflectionUtils.getClass("androidx.compose.ui.graphics.AndroidCanvas");
            Class layoutNodeClass = ReflectionUtils.getClass("androidx.compose.ui.node.LayoutNode");
            Class composeCanvas = ReflectionUtils.getClass("androidx.compose.ui.graphics.Canvas");
            Class combinedModifier = ReflectionUtils.getClass("androidx.compose.ui.CombinedModifier");
            // Three class names are tried for the semantics modifier; only the last is required,
            // so the block fails when none exists.
            semantics = ReflectionUtils.maybeGetClass("androidx.compose.ui.semantics.SemanticsModifierCore");
            if (semantics == null) {
                semantics = ReflectionUtils.maybeGetClass("androidx.compose.ui.semantics.AppendedSemanticsElement");
            }
            if (semantics == null) {
                semantics = ReflectionUtils.getClass("androidx.compose.ui.semantics.AppendedSemanticsModifierNodeElement");
            }
            Class semanticsConfigClass = ReflectionUtils.getClass("androidx.compose.ui.semantics.SemanticsConfiguration");
            Class nodeWrapper = ReflectionUtils.maybeGetClass("androidx.compose.ui.node.LayoutNodeWrapper");
            if (nodeWrapper == null) {
                nodeWrapper = ReflectionUtils.getClass("androidx.compose.ui.node.NodeCoordinator");
            }
            Class rectClass = ReflectionUtils.getClass("androidx.compose.ui.geometry.Rect");
            Class mutableVector = ReflectionUtils.getClass("androidx.compose.runtime.collection.MutableVector");
            // resolveLayoutIdClass throws when no candidate exists, so a missing layout-id class
            // makes Compose unsupported rather than merely skipping layout ids.
            layoutId = resolveLayoutIdClass(ReflectionUtils::maybeGetClass);

            rootViewField = ReflectionUtils.getField(composeViewClass, "root");
            internalCanvas = ReflectionUtils.getField(androidCanvas, "internalCanvas");
            // Made accessible explicitly because getAndroidCanvas writes this field on each new
            // wrapper.
            internalCanvas.setAccessible(true);
            modifier = ReflectionUtils.maybeGetField(layoutNodeClass, "modifier");
            if (modifier == null) {
                modifier = ReflectionUtils.getField(layoutNodeClass, "_modifier");
            }
            // Where LayoutNode has no isPlaced field, the flag is read from the measure-pass
            // delegate class, itself tried under two names.
            isPlaced = ReflectionUtils.maybeGetField(layoutNodeClass, "isPlaced");
            if (isPlaced == null) {
                measurePassDelegate = ReflectionUtils.getMethod(layoutNodeClass, "getMeasurePassDelegate$ui_release");
                Class delegateClass = ReflectionUtils.maybeGetClass("androidx.compose.ui.node.LayoutNodeLayoutDelegate$MeasurePassDelegate");
                if (delegateClass == null) {
                    delegateClass = ReflectionUtils.getClass("androidx.compose.ui.node.MeasurePassDelegate");
                }
                isPlaced = ReflectionUtils.getField(delegateClass, "isPlaced");
            }
            isPlaced.setAccessible(true);
            outerModifier = ReflectionUtils.getField(combinedModifier, "outer");
            innerModifier = ReflectionUtils.getField(combinedModifier, "inner");
            semanticProps = ReflectionUtils.getBlacklistedField(semanticsConfigClass, "props");
            boundsTop = ReflectionUtils.getField(rectClass, "top");
            boundsLeft = ReflectionUtils.getField(rectClass, "left");
            boundsBottom = ReflectionUtils.getField(rectClass, "bottom");
            boundsRight = ReflectionUtils.getField(rectClass, "right");
            contents = ReflectionUtils.getField(mutableVector, "content");
            if (layoutId != null) {
                layoutIdFld = ReflectionUtils.maybeGetField(layoutId, "layoutId");
                layoutIdMtd = ReflectionUtils.maybeGetMethod(layoutId, "getLayoutId");
                // Throws when neither a layoutId field nor a getLayoutId getter exists, which also
                // marks Compose as unsupported.
                checkLayoutIdAccessible(layoutId, layoutIdFld, layoutIdMtd);
            }

            // The one-parameter draw overload is tried first; otherwise the overload that also
            // takes a GraphicsLayer is required.
            draw = ReflectionUtils.maybeGetMethod(layoutNodeClass, "draw$ui_release", composeCanvas);
            if (draw == null) {
                gLayerClass = ReflectionUtils.getClass("androidx.compose.ui.graphics.layer.GraphicsLayer");
                draw = ReflectionUtils.getMethod(layoutNodeClass, "draw$ui_release", composeCanvas, gLayerClass);
            }

            zSorted = ReflectionUtils.getMethod(layoutNodeClass, "getZSortedChildren");
            mPolicy = ReflectionUtils.getMethod(layoutNodeClass, "getMeasurePolicy");
            semanticsConfig = ReflectionUtils.getMethod(semantics, "getSemanticsConfiguration");

            // The inner wrapper getter has two possible names; touchBoundsInRoot is then resolved
            // on whichever wrapper or coordinator class was found earlier.
            innerWrapper = ReflectionUtils.maybeGetMethod(layoutNodeClass, "getInnerLayoutNodeWrapper$ui_release");
            if (innerWrapper == null) {
                innerWrapper = ReflectionUtils.getMethod(layoutNodeClass, "getInnerCoordinator$ui_release");
            }
            touchBounds = ReflectionUtils.getMethod(nodeWrapper, "touchBoundsInRoot");
            error = null;
        } catch (Throwable throwable) {
            // Whatever was resolved so far is kept; isSupported() reports the failure
            error = throwable;
        }

        // Assigned outside the try so each final receives exactly one value whether or not
        // resolution failed.
        unsupportedReason = error;
        androidComposeViewClass = composeViewClass;
        androidCanvasClass = androidCanvas;
        semanticsWrapperClass = semantics;
        layoutIdClass = layoutId;
        graphicsLayerClass = gLayerClass;
        internalCanvasField = internalCanvas;
        rootField = rootViewField;
        modifierField = modifier;
        isPlacedField = isPlaced;
        outerModifierField = outerModifier;
        innerModifierField = innerModifier;
        semanticPropsField = semanticProps;
        boundsTopField = boundsTop;
        boundsLeftField = boundsLeft;
        boundsRightField = boundsRight;
        boundsBottomField = boundsBottom;
        contentField = contents;
        layoutIdField = layoutIdFld;
        layoutIdMethod = layoutIdMtd;
        drawMethod = draw;
        zSortedChildrenMethod = zSorted;
        measurePolicyMethod = mPolicy;
        innerWrapperMethod = innerWrapper;
        touchBoundsMethod = touchBounds;
        semanticsConfigurationMethod = semanticsConfig;
        measurePassDelegateMethod = measurePassDelegate;
    }

    /**
     * Writes the placed flag on the node itself or on its measure-pass delegate, matching how
     * isPlacedField was resolved.
     */
    private static void setPlaced(Object layoutNode, boolean placed) throws IllegalAccessException, InvocationTargetException {
        if (measurePassDelegateMethod == null) {
            isPlacedField.set(layoutNode, placed);
        } else {
            Object measurePassDelegate = measurePassDelegateMethod.invoke(layoutNode);
            isPlacedField.set(measurePassDelegate, placed);
        }
    }

    /**
     * layoutNode must be a LayoutNode and canvas a Compose canvas such as one from
     * getAndroidCanvas; with the newer overload, null is passed as the graphics layer.
     */
    protected static void drawToCanvas(Object layoutNode, Object canvas)
        throws IllegalAccessException, InvocationTargetException {
        if (graphicsLayerClass == null) {
            drawMethod.invoke(layoutNode, canvas);
        } else {
            drawMethod.invoke(layoutNode, canvas, null);
        }
    }

    /**
     * Creates a fresh AndroidCanvas through its no-argument constructor and stores the platform
     * canvas in its internalCanvas field, so each call returns a new wrapper.
     */
    protected static Object getAndroidCanvas(android.graphics.Canvas canvas) throws IllegalAccessException, InstantiationException {
        Object androidCanvasObject = androidCanvasClass.newInstance();
        internalCanvasField.set(androidCanvasObject, canvas);
        return androidCanvasObject;
    }

    /**
     * Returns the array object held in the z-sorted children vector's content field as is; an
     * empty array is returned when the vector is null or that field is not an Object[].
     */
    protected static Object[] getChildrenNodes(Object layoutNode) throws IllegalAccessException, InvocationTargetException {
        Object mutableVector = zSortedChildrenMethod.invoke(layoutNode);
        if (mutableVector != null) {
            Object content = contentField.get(mutableVector);
            if (content instanceof Object[]) {
                return (Object[]) content;
            }
        }

        return new Object[0];
    }

    protected static Object getInnerModifier(Object outerModifier) throws IllegalAccessException {
        return innerModifierField.get(outerModifier);
    }

    /**
     * Bounds come from touchBoundsInRoot on the node's inner wrapper; a null rect, or any null
     * side, gives an empty RectF with all four values at zero.
     */
    public static android.graphics.RectF getLayoutNodeBounds(Object layoutNode)
            throws IllegalAccessException, InvocationTargetException {
        Object innerWrapper = innerWrapperMethod.invoke(layoutNode);
        Object rect = touchBoundsMethod.invoke(innerWrapper);
        if (rect != null) {
            Float left = (Float) boundsLeftField.get(rect);
            Float top = (Float) boundsTopField.get(rect);
            Float right = (Float) boundsRightField.get(rect);
            Float bottom = (Float) boundsBottomField.get(rect);
            if (left != null && top != null && right != null && bottom != null) {
                return new android.graphics.RectF(left, top, right, bottom);
            }
        }

        return new android.graphics.RectF();
    }

    /**
     * Returns "Unknown" for a node with no measure policy; otherwise the name is derived from the
     * policy's runtime class.
     */
    protected static String getMeasurePolicyName(Object layoutNode)
            throws IllegalAccessException, InvocationTargetException {
        Object measurePolicy = measurePolicyMethod.invoke(layoutNode);
        if (measurePolicy == null) {
            return "Unknown";
        }

        return getNameFromMeasurePolicy(measurePolicy.getClass());
    }

    protected static Object getModifier(Object layoutNode) throws IllegalAccessException {
        return modifierField.get(layoutNode);
    }

    /**
     * Example: an anonymous class named
     * "androidx.compose.foundation.layout.BoxKt$boxMeasurePolicy$1" has an empty simple name, the
     * text between the last '.' and the first '$' is "BoxKt", and the trailing "Kt" is stripped,
     * giving "Box". With no '$', indexOf gives -1 and the name stays empty; a null class also
     * yields "".
     */
    protected static String getNameFromMeasurePolicy(Class measurePolicy) {
        String name = "";
        if (measurePolicy != null) {
            name = measurePolicy.getSimpleName();
            if (name.isEmpty()) { // Anonymous classes and lambdas have no simple name
                String fullName = measurePolicy.getName();
                int index = fullName.lastIndexOf('.');
                int index2 = fullName.indexOf('$');
                if (index < index2) {
                    name = fullName.substring(index + 1, index2);
                }
            }
        }

        if (name.endsWith("Kt")) { // Compose generated class name for file function
            return name.substring(0, name.length() - 2);
        }

        return name;
    }

    /**
     * Returns null for a null node. Each loop step handles the current modifier and its inner
     * part, then moves to the outer part; on a plain modifier, reading inner throws, so that
     * modifier is still handled once before the loop ends. Any other failure while handling a
     * modifier also ends the walk quietly, keeping what was collected so far.
     */
    protected static LayoutNodeDescriptor getNodeDescriptor(Object layoutNode,
                                                            List redactList, List allowList)
            throws IllegalAccessException, InvocationTargetException {
        if (layoutNode == null) {
            return null;
        }

        String measurePolicy = getMeasurePolicyName(layoutNode);
        LayoutNodeDescriptor descriptor = new LayoutNodeDescriptor(measurePolicy);

        Object modifier = getModifier(layoutNode);
        while (modifier != null) {
            try {
                updateNodeDescriptor(descriptor, modifier, redactList, allowList);
                updateNodeDescriptor(descriptor, getInnerModifier(modifier), redactList, allowList);
                modifier = getOuterModifier(modifier);
            } catch (Throwable t) {
                break; // Not a CombinedModifier
            }
        }

        return descriptor;
    }

    protected static Object getOuterModifier(Object innerModifier) throws IllegalAccessException {
        return outerModifierField.get(innerModifier);
    }

    /**
     * The view must be an AndroidComposeView, checked with isAndroidComposeView first; Field.get
     * rejects other view types.
     */
    protected static Object getRootNode(View view) throws IllegalAccessException {
        return rootField.get(view);
    }

    /**
     * Matches the exact semantics class only, so subclasses return null; null is also returned
     * when the configuration's props are not a HashMap.
     */
    protected static HashMap getSemanticProperties(Object modifier)
            throws IllegalAccessException, InvocationTargetException {
        if (!modifier.getClass().equals(semanticsWrapperClass)) {
            return null;
        }

        Object semantics = semanticsConfigurationMethod.invoke(modifier);
        Object props = semanticPropsField.get(semantics);
        if (props instanceof HashMap) {
            return (HashMap) props;
        }

        return null;
    }

    /**
     * Null while supported; otherwise the failure that stopped static resolution.
     */
    protected static Throwable getUnsupportedReason() {
        return unsupportedReason;
    }

    /**
     * Uses exact class equality; when resolution failed before this class was found, the
     * comparison is with null and gives false.
     */
    public static Boolean isAndroidComposeView(View view) {
        return view.getClass().equals(androidComposeViewClass);
    }

    /**
     * Reads the primitive flag with getBoolean from the node or its delegate, the same target
     * setPlaced writes.
     */
    protected static Boolean isLayoutNodePlaced(Object layoutNode)
            throws IllegalAccessException, InvocationTargetException {
        if (measurePassDelegateMethod == null) {
            return (Boolean) isPlacedField.getBoolean(layoutNode);
        } else {
            Object measurePassDelegate = measurePassDelegateMethod.invoke(layoutNode);
            return isPlacedField.getBoolean(measurePassDelegate);
        }
    }

    public static boolean isSupported() {
        return unsupportedReason == null;
    }

    /**
     * Records the node in the caller's list so it can later be passed to unredactNode; duplicates
     * are not checked, so redacting a node twice adds it twice.
     */
    protected static void redactNode(Object layoutNode, List redactedNodes)
            throws IllegalAccessException, InvocationTargetException {
        setPlaced(layoutNode, false);
        redactedNodes.add(layoutNode);
    }

    /**
     * Resolves the Compose layout-id implementation class across supported Compose versions.
     * Known shapes include LayoutId, LayoutIdModifierElement, LayoutIdElement, and LayoutIdModifier.
     */
    protected static Class resolveLayoutIdClass(LayoutIdClassLookup classLookup)
            throws ClassNotFoundException {
        // Order matters: the first name that resolves wins, so earlier entries take precedence
        // when several exist.
        final String[] candidates = {
                "androidx.compose.ui.layout.LayoutId",
                "androidx.compose.ui.layout.LayoutIdModifierElement",
                "androidx.compose.ui.layout.LayoutIdElement",
                "androidx.compose.ui.layout.LayoutIdModifier"
        };

        for (String candidate : candidates) {
            Class resolved = classLookup.findClass(candidate);
            if (resolved != null) {
                return resolved;
            }
        }

        throw new ClassNotFoundException(
                "Unable to locate any Compose LayoutId* class. View capture requires one of "
                        + "androidx.compose.ui.layout.LayoutId, LayoutIdModifierElement, "
                        + "LayoutIdElement, or LayoutIdModifier."
        );
    }

    /**
     * Implementations return null for a class that cannot be found; resolveLayoutIdClass then
     * tries the next candidate.
     */
    interface LayoutIdClassLookup {
        Class findClass(String name);
    }

    /**
     * Throws ClassNotFoundException for a null class, and NoSuchFieldException when neither the
     * field nor the getter was found.
     */
    static void checkLayoutIdAccessible(Class layoutId, Field layoutIdFld, Method layoutIdMtd)
            throws ClassNotFoundException, NoSuchFieldException {
        if (layoutId == null) {
            throw new ClassNotFoundException("LayoutId class was not resolved");
        }

        if (layoutIdFld == null && layoutIdMtd == null) {
            throw new NoSuchFieldException("Unable to access layoutId from " + layoutId.getName());
        }
    }

    /**
     * Sets the placed flag back to true; it does not remove the node from the list passed to
     * redactNode.
     */
    protected static void unredactNode(Object layoutNode)
            throws IllegalAccessException, InvocationTargetException {
        setPlaced(layoutNode, true);
    }

    /**
     * Sources are tried in order: semantics properties first, then a layout-id modifier, then text
     * and tag fields declared on the modifier's own class. Only one branch runs per modifier.
     */
    protected static void updateNodeDescriptor(LayoutNodeDescriptor descriptor, Object modifier,
                                               List redactList, List allowList)
            throws IllegalAccessException, InvocationTargetException {
        HashMap props = getSemanticProperties(modifier);
        if (props != null) {
            updateNodeDescriptorSemantics(descriptor, props, redactList, allowList);
        } else if (layoutIdClass != null && layoutIdClass.isInstance(modifier)) {
            Object layoutId = null;
            if (layoutIdField != null) {
                layoutId = layoutIdField.get(modifier);
            } else if (layoutIdMethod != null) {
                layoutId = layoutIdMethod.invoke(modifier);
            }

            if (layoutId != null) {
                updateNodeDescriptorLayoutId(descriptor, layoutId, redactList, allowList);
            }
        } else {
            // Fall back to text and tag fields held directly by the modifier
            Field textField = ReflectionUtils.maybeGetBlacklistedField(modifier.getClass(), "text");
            if (textField != null) {
                updateNodeDescriptorText(descriptor, textField.get(modifier));
            }

            Field testTagField = ReflectionUtils.maybeGetBlacklistedField(modifier.getClass(), "tag");
            if (testTagField != null) {
                Object testTag = testTagField.get(modifier);
                if (testTag != null) {
                    updateNodeDescriptorTestTag(descriptor, testTag, redactList, allowList);
                }
            }
        }
    }

    /**
     * The layout id is stored before matching. The redact list is checked before the allow list,
     * so an id present in both lists redacts the node. Both lists must be non-null with no null
     * elements, since each element's equals is called.
     */
    protected static void updateNodeDescriptorLayoutId(LayoutNodeDescriptor descriptor, Object layoutId,
                                                       List redactList, List allowList) {
        if (layoutId == null) {
            return;
        }

        descriptor.setLayoutId(layoutId.toString());

        for (Object redactId : redactList) {
            if (redactId.equals(layoutId)) {
                descriptor.redact();
                return;
            }
        }

        for (Object allowId : allowList) {
            if (allowId.equals(layoutId)) {
                descriptor.allow();
                return;
            }
        }
    }

    /**
     * Keys are matched by the suffix of their string form. HashMap iteration order is unspecified,
     * so when several keys match, which value is applied last is not fixed.
     */
    protected static void updateNodeDescriptorSemantics(LayoutNodeDescriptor descriptor, HashMap semantics,
                                                        List redactList, List allowList) {
        for (Map.Entry entry: (Set<Map.Entry>) semantics.entrySet()) {
            if (entry.getKey().toString().endsWith("TestTag")) {
                Object testTag = entry.getValue();
                updateNodeDescriptorTestTag(descriptor, testTag, redactList, allowList);
            } else if (entry.getKey().toString().endsWith("Text")) {
                Object text = entry.getValue();
                updateNodeDescriptorText(descriptor, text);
            }
        }
    }

    /**
     * testTag must be non-null because toString is called on it; the semantics path passes map
     * values without a null check. Redact is checked before allow, so a tag in both lists is
     * redacted.
     */
    protected static void updateNodeDescriptorTestTag(LayoutNodeDescriptor descriptor, Object testTag,
                                                      List redactList, List allowList) {
        descriptor.setTestTag(testTag.toString());

        for (Object redactId : redactList) {
            if (redactId.equals(testTag)) {
                descriptor.redact();
                return;
            }
        }

        for (Object allowId : allowList) {
            if (allowId.equals(testTag)) {
                descriptor.allow();
                return;
            }
        }
    }

    /**
     * A Collection contributes its first item's string and an empty one is ignored; a String is
     * used directly; AnnotatedString is recognised by simple name only; any other type, or null,
     * leaves the text unchanged.
     */
    protected static void updateNodeDescriptorText(LayoutNodeDescriptor descriptor, Object text) {
        if (text != null) {
            if (text instanceof Collection) {
                Collection textColl = (Collection) text;
                if (!textColl.isEmpty()) {
                    Object firstItem = textColl.iterator().next();
                    descriptor.setText(firstItem.toString());
                }
            } else if (text instanceof String) {
                descriptor.setText((String) text);
            } else if (text.getClass().getSimpleName().equals("AnnotatedString")) {
                descriptor.setText(text.toString());
            }
        }
    }
}
