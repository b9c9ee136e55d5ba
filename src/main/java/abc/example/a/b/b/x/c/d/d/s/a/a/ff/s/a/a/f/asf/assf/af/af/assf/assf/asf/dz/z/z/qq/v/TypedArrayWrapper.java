/*
 * Wraps a TypedArray of styled attributes together with its Context, so that drawable and
 * color-state-list lookups can go through AppCompat resource loading and fonts can be loaded from
 * an attribute. The static obtain methods read the attributes through the context, and most other
 * methods hand the index and default straight to the TypedArray. loadFont follows a font resource
 * through the typeface cache to a single font file or a family XML and reports to an optional
 * callback. mTmpValue is created on loadFont's first lookup and reused by later calls.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatDrawableManager;
import androidx.core.content.res.FontResourcesParserCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.TypefaceCompat;
import androidx.core.provider.FontsContractCompat.FontRequestCallback;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

public class TypedArrayWrapper {

    public final TypedArray typedArray;
    /**
     * Scratch holder for resolving the font resource in loadFont; it stays null until loadFont
     * first gets past the unset-attribute check.
     */
    public TypedValue mTmpValue;
    public final Context context;

    public TypedArrayWrapper(Context context, TypedArray typedArray) {
        this.context = context;
        this.typedArray = typedArray;
    }

    /**
     * Uses no default style attribute or style resource, so only values from set and the theme
     * apply; the five-argument overload adds those defaults.
     */
    public static TypedArrayWrapper obtain(Context context, AttributeSet set, int[] attrs) {
        return new TypedArrayWrapper(context,
                context.obtainStyledAttributes(set, attrs));
    }

    /**
     * Resource references are resolved through AppCompatResources; an unset attribute or one without
     * a resource id falls back to the TypedArray's own lookup.
     */
    public Drawable getDrawable(int index) {
        if (typedArray.hasValue(index)) {
            final int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                return AppCompatResources.getDrawable(context, resourceId);
            }
        }
        return typedArray.getDrawable(index);
    }

    /**
     * Unlike getDrawable there is no fallback: an unset attribute or a literal value such as a
     * color gives null, and references load through AppCompatDrawableManager.
     */
    public Drawable getDrawableIfResource(int index) {
        if (typedArray.hasValue(index)) {
            final int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                return AppCompatDrawableManager.get().getDrawable(context, resourceId);
            }
        }
        return null;
    }

    public String getString(int index) {
        return typedArray.getString(index);
    }

    public CharSequence getText(int index) {
        return typedArray.getText(index);
    }

    /**
     * Returns def when the attribute is unset or is not a reference.
     */
    public int getResourceId(int index, int def) {
        return typedArray.getResourceId(index, def);
    }

    public static TypedArrayWrapper obtain(Context context, AttributeSet set, int[] attrs,
                                           int defStyleAttr, int defStyleRes) {
        return new TypedArrayWrapper(context,
                context.obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes));
    }

    /**
     * Throws if the attribute is set but is not an integer, whereas getInt also converts other
     * types.
     */
    public int getInteger(int index, int def) {
        return typedArray.getInteger(index, def);
    }

    /**
     * Besides dimensions this accepts match_parent and wrap_content and returns their negative
     * layout constants; it returns defValue when the attribute is unset.
     */
    public int getLayoutDimension(int index, int defValue) {
        return typedArray.getLayoutDimension(index, defValue);
    }

    public boolean hasValue(int index) {
        return typedArray.hasValue(index);
    }

    public Typeface loadFont(int id, int style, ResourcesCompat.FontCallback fontCallback) {
        final int fontFamilyId = typedArray.getResourceId(id, 0);
        // If the index is unset or not a reference, null is returned without calling the callback
        // or throwing.
        if (fontFamilyId == 0) {
            return null;
        }
        if (mTmpValue == null) {
            mTmpValue = new TypedValue();
        }
        final Context c = context;
        final TypedValue value = mTmpValue;
        // A restricted context returns null before any lookup, so it skips both the callback and
        // the missing-font exception at the end.
        if (c.isRestricted()) {
            return null;
        }
        final Resources resources = c.getResources();
        // With references resolved, value.string holds the font's path in the package, for example
        // res/font/body.ttf or res/font/family.xml.
        resources.getValue(fontFamilyId, value, true);
        CharSequence fontFamilyName = value.string;
        if (fontFamilyName == null) {
            throw new Resources.NotFoundException("Resource \"" + resources.getResourceName(fontFamilyId) + "\" ("
                    + Integer.toHexString(fontFamilyId) + ") is not a Font: " + value);
        }

        final String file = fontFamilyName.toString();
        Typeface typeface = null;
        // Paths outside res/ load nothing: the callback gets a load error and typeface stays null.
        if (!file.startsWith("res/")) {
            if (fontCallback != null) {
                fontCallback.callbackFailAsync(FontRequestCallback.FAIL_REASON_FONT_LOAD_ERROR, null);
            }
        } else {
            // A typeface cached for this resource id and style is returned without reading the
            // file again.
            typeface = TypefaceCompat.findFromCache(resources, fontFamilyId, style);
            if (typeface != null) {
                if (fontCallback != null) {
                    fontCallback.callbackSuccessAsync(typeface, null);
                }
            } else {
                try {
                    // The check ignores case, so FAMILY.XML also counts as family XML; any other
                    // path is treated as a single font file.
                    if (!file.toLowerCase().endsWith(".xml")) {
                        // Handle supplied asset.
                        typeface = TypefaceCompat.createFromResourcesFontFile(c, resources, fontFamilyId, file, style);
                        if (fontCallback != null) {
                            if (typeface != null) {
                                fontCallback.callbackSuccessAsync(typeface, null);
                            } else {
                                fontCallback.callbackFailAsync(FontRequestCallback.FAIL_REASON_FONT_LOAD_ERROR, null);
                            }
                        }
                    } else {
                        // Handle style xml resource.
                        FontResourcesParserCompat.FamilyResourceEntry rp =
                                FontResourcesParserCompat.parse(resources.getXml(fontFamilyId), resources);
                        if (rp != null) {
                            // TypefaceCompat is given the callback here, so this branch does not
                            // call it itself.
                            typeface = TypefaceCompat.createFromResourcesFamilyXml(c, rp, resources, fontFamilyId, style,
                                    fontCallback, null, true);
                        } else if (fontCallback != null) {
                            fontCallback.callbackFailAsync(FontRequestCallback.FAIL_REASON_FONT_LOAD_ERROR, null);
                        }
                    }
                } catch (XmlPullParserException e) {
                    // Parse and read errors are reported instead of thrown; with no callback they
                    // end in the NotFoundException below.
                    if (fontCallback != null) {
                        fontCallback.callbackFailAsync(FontRequestCallback.FAIL_REASON_FONT_LOAD_ERROR, null);
                    }
                } catch (IOException e) {
                    if (fontCallback != null) {
                        fontCallback.callbackFailAsync(FontRequestCallback.FAIL_REASON_FONT_LOAD_ERROR, null);
                    }
                }
            }
        }
        // Without a callback to report to, a missing font is an error.
        if (typeface == null && fontCallback == null) {
            // For resource id 0x7f090001 the message reads: Font resource ID #0x7f090001 could not
            // be retrieved.
            throw new Resources.NotFoundException("Font resource ID #0x" + Integer.toHexString(fontFamilyId)
                    + " could not be retrieved.");
        }
        return typeface;
    }

    public int getInt(int index, int def) {
        return typedArray.getInt(index, def);
    }

    /**
     * Rounds to whole pixels and keeps any non-zero size at least one pixel, so 0.4px gives 1
     * while getDimensionPixelOffset gives 0.
     */
    public int getDimensionPixelSize(int index, int def) {
        return typedArray.getDimensionPixelSize(index, def);
    }

    public boolean getBoolean(int index, boolean def) {
        return typedArray.getBoolean(index, def);
    }

    /**
     * A null result from AppCompatResources also falls back to the TypedArray lookup.
     */
    public ColorStateList getColorStateList(int index) {
        if (typedArray.hasValue(index)) {
            int resId = typedArray.getResourceId(index, 0);
            if (resId != 0) {
                ColorStateList value = AppCompatResources.getColorStateList(context, resId);
                if (value != null) {
                    return value;
                }
            }
        }
        return typedArray.getColorStateList(index);
    }

    /**
     * Truncates toward zero, so 1.7px gives 1 where getDimensionPixelSize rounds to 2.
     */
    public int getDimensionPixelOffset(int index, int def) {
        return typedArray.getDimensionPixelOffset(index, def);
    }
}
