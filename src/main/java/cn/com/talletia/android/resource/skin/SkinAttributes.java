/*
 * Reads the skinnable attributes of the layout XML element the parser currently sits on: the view
 * id, plus resource ids for background, textColor and textSize. For each of the three, a value
 * from the element's style attribute is taken first, and a value written directly on the element
 * then overrides it. -1 marks a value that was not found. If the element has no android:id,
 * parsing stops after the id and the other three fields keep Java's default of 0. The context is
 * held weakly, so getResources works only while it is still alive.
 */
package cn.com.talletia.android.resource.skin;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;

import cn.com.talletia.android.common.log.Log;

import java.lang.ref.WeakReference;

public class SkinAttributes
{

    private static final long serialVersionUID = -11657488235484824L;

    public static final String ATTR_NAMESPACE = "http://schemas.android.com/apk/res/android";

    public static final String ATTR_KEY_ID = "id";

    public static final String ATTR_KEY_STYLE = "style";

    public static final String ATTR_KEY_BACKGROUND = "background";

    public static final String ATTR_KEY_TEXT_COLOR = "textColor";

    public static final String ATTR_KEY_TEXT_SIZE = "textSize";

    private WeakReference<Context> mContextRef;

    private static final String TAG = SkinAttributes.class.getSimpleName();

    private int id;

    private int backgroundRes;

    private int textColorRes;

    private int textSizeRes;




    public SkinAttributes(Context context, XmlResourceParser parser)
    {
        mContextRef = new WeakReference<Context>(context);
        parseID(context, parser);
        int iResId = getId();
        // An early return here leaves background, textColor and textSize at 0 rather than -1, so
        // callers should check getId() before reading them.
        if (iResId == -1)
        {
            return;
        }
        // The entry name is only used in the verbose log lines that bracket the parse.
        String resourceName = this.getResources().getResourceEntryName(iResId);
        Log.v(TAG, "parse SkinAttributes Id Name = " + resourceName + " ...start");
        parseBackground(context, parser);
        parseTextColor(context, parser);
        parseTextSize(context, parser);
        Log.v(TAG, "parse SkinAttributes Id Name = " + resourceName + " ...end");
    }

    private void parseID(Context context, XmlResourceParser parser)
    {
        int iID = parser.getAttributeResourceValue(ATTR_NAMESPACE, ATTR_KEY_ID, -1);
        setId(iID);
    }

    /**
     * Precedence example: the style gives drawable A and the element gives "@" plus B's id, so B
     * is stored. If the element gives "#fff" instead, the node lookup returns -1 and A is kept.
     */
    private void parseBackground(Context context, XmlResourceParser parser)
    {
        int iBackgroundStyleRes = -1;
        int iStyleRes = getStyleResourceId(context, parser);
        if (iStyleRes != -1)
        {
            iBackgroundStyleRes = parseBackgroundFromStyle(context, parser, iStyleRes);
        }
        if (iBackgroundStyleRes == -1)
        {
            Log.v(TAG, "parse background from Style return null, try to parse from xml node");
        }
        else
        {
            Log.v(TAG, "parse background from Style not null");
        }

        // Any non -1 value from the element itself wins over the style's value.
        int iBackgroundNodeStyleRes = getAttributeResourceValue(context, parser, ATTR_NAMESPACE, ATTR_KEY_BACKGROUND);
        if (iBackgroundNodeStyleRes != -1)
        {
            Log.v(TAG, "parse background from xml node not null, override iBackgroundStyleRes.");
            iBackgroundStyleRes = iBackgroundNodeStyleRes;
        }
        if (iBackgroundStyleRes == -1)
        {
            Log.v(TAG, "WARNNING: attr background not exist, maybe you can check it !");
        }
        setBackgroundRes(iBackgroundStyleRes);
    }

    private int parseBackgroundFromStyle(Context context, XmlResourceParser parser, int iStyleRes)
    {
        int iRet = -1;
        try
        {
            // Reads background from the style resource itself, not from the theme; getResourceId
            // returns -1 when the style lacks the attribute or holds a plain value rather than a
            // reference.
            TypedArray a = context.obtainStyledAttributes(iStyleRes,
                    new int[] { android.R.attr.background });
            iRet = a.getResourceId(0, -1);
            // The TypedArray is returned to its pool, so it must not be read after this line.
            a.recycle();
        }
        catch (Exception e)
        {
            // Any exception leaves the result at -1, so the element-level lookup still runs.
            Log.e(TAG, "parse background from Style error", e);
        }
        return iRet;
    }

    /**
     * Follows the same style-then-node precedence as parseBackground, for textColor.
     */
    private void parseTextColor(Context context, XmlResourceParser parser)
    {
        int iTextColorStyleRes = -1;
        int iStyleRes = getStyleResourceId(context, parser);
        if (iStyleRes != -1)
        {
            iTextColorStyleRes = parseTextColorFromStyle(context, parser, iStyleRes);
        }
        if (iTextColorStyleRes == -1)
        {
            Log.v(TAG, "parse textColor from Style return null, try to parse from xml node");
        }
        else
        {
            Log.v(TAG, "parse textColor from Style not null");
        }

        int iTextColorNodeStyleRes = getAttributeResourceValue(context, parser, ATTR_NAMESPACE, ATTR_KEY_TEXT_COLOR);
        if (iTextColorNodeStyleRes != -1)
        {
            Log.v(TAG, "parse textColor from xml node not null, override iBackgroundStyleRes.");
            iTextColorStyleRes = iTextColorNodeStyleRes;
        }
        if (iTextColorStyleRes == -1)
        {
            Log.v(TAG, "WARNNING: attr textColor not exist, maybe you can check it !");
        }
        setTextColorRes(iTextColorStyleRes);
    }

    private int parseTextColorFromStyle(Context context, XmlResourceParser parser, int iStyleRes)
    {
        int iRet = -1;
        try
        {
            TypedArray a = context.obtainStyledAttributes(iStyleRes,
                    new int[] { android.R.attr.textColor });
            iRet = a.getResourceId(0, -1);
            a.recycle();
        }
        catch (Exception e)
        {
            Log.e(TAG, "parse textColor from Style error", e);
        }
        return iRet;
    }

    /**
     * Follows the same style-then-node precedence as parseBackground, for textSize.
     */
    private void parseTextSize(Context context, XmlResourceParser parser)
    {
        int iTextSizeStyleRes = -1;
        int iStyleRes = getStyleResourceId(context, parser);
        if (iStyleRes != -1)
        {
            iTextSizeStyleRes = parseTextSizeFromStyle(context, parser, iStyleRes);
        }
        if (iTextSizeStyleRes == -1)
        {
            Log.v(TAG, "parse textSize from Style return null, try to parse from xml node");
        }
        else
        {
            Log.v(TAG, "parse textSize from Style not null");
        }

        int iTextSizeNodeStyleRes = getAttributeResourceValue(context, parser, ATTR_NAMESPACE, ATTR_KEY_TEXT_SIZE);
        if (iTextSizeNodeStyleRes != -1)
        {
            Log.v(TAG, "parseTextSize -> parse from xml node not null, override iBackgroundStyleRes.");
            iTextSizeStyleRes = iTextSizeNodeStyleRes;
        }
        if (iTextSizeStyleRes == -1)
        {
            Log.v(TAG, "WARNNING: attr textSize not exist, maybe you can check it !");
        }
        setTextSizeRes(iTextSizeStyleRes);
    }

    private int parseTextSizeFromStyle(Context context, XmlResourceParser parser, int iStyleRes)
    {
        int iRet = -1;
        try
        {
            TypedArray a = context.obtainStyledAttributes(iStyleRes,
                    new int[] { android.R.attr.textSize });
            iRet = a.getResourceId(0, -1);
            a.recycle();
        }
        catch (Exception e)
        {
            Log.e(TAG, "parse textSize from Style error", e);
        }
        return iRet;
    }

    /**
     * The style attribute carries no namespace prefix in layout XML, so it is looked up with a
     * null namespace; -1 is returned when it is absent.
     */
    private int getStyleResourceId(Context context, XmlResourceParser parser)
    {
        return parser.getAttributeResourceValue(null, ATTR_KEY_STYLE, -1);
    }

    /**
     * Sorts the raw attribute text by its first character. "#ff0000" is a literal and yields -1
     * with a warning. "@" plus digits is a reference that the parser resolves. "?" plus digits is
     * a theme attribute that the context's theme resolves. Anything else, such as "14sp", is a
     * literal and yields -1.
     */
    private int getAttributeResourceValue(Context context, XmlResourceParser parser, String namespace, String attr)
    {
        int backgroundAttrStyleId = -1;
        String attrStyle = parser.getAttributeValue(namespace, attr);
        if (attrStyle != null)
        {
            if (attrStyle.startsWith("#"))
            {
                Log.w(TAG, "WARNNING: attr " + attr + " value  hard coding , value= " + attrStyle);
            }
            else if (attrStyle.startsWith("?"))
            {
                // The text after "?" is parsed as a decimal attribute id. Integer.valueOf throws
                // NumberFormatException for other text, and nothing here catches it, so it would
                // propagate out of the constructor.
                attrStyle = attrStyle.replaceAll("\\?", "");
                int styleId = Integer.valueOf(attrStyle);
                int[] backgroundAttrStyleInts = new int[] { styleId };
                TypedArray backgroundAttrStyle = context.getTheme().obtainStyledAttributes(
                        backgroundAttrStyleInts);
                // Yields -1 when the current theme does not map the attribute to a resource.
                backgroundAttrStyleId = backgroundAttrStyle.getResourceId(0, -1);
            }
            else if (attrStyle.startsWith("@"))
            {
                backgroundAttrStyleId = parser.getAttributeResourceValue(namespace, attr, -1);
            }
            else
            {
                Log.w(TAG, "WARNNING: attr " + attr + " value  hard coding , value= " + attrStyle);
            }
        }
        return backgroundAttrStyleId;
    }

    public int getId()
    {
        return id;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public int getBackgroundRes()
    {
        return backgroundRes;
    }

    public void setBackgroundRes(int backgroundRes)
    {
        this.backgroundRes = backgroundRes;
    }

    public int getTextColorRes()
    {
        return textColorRes;
    }

    public void setTextColorRes(int textColorRes)
    {
        this.textColorRes = textColorRes;
    }

    public int getTextSizeRes()
    {
        return textSizeRes;
    }

    public void setTextSizeRes(int textSizeRes)
    {
        this.textSizeRes = textSizeRes;
    }

    /**
     * Returns null once the context has been collected; getResources dereferences the result
     * without a check.
     */
    public Context getContext()
    {
        return mContextRef.get();
    }

    public Resources getResources()
    {
        return getContext().getResources();
    }
}
