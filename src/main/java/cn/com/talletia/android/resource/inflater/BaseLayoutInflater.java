/*
 * Wraps a system LayoutInflater so that layouts can be redirected and skinned while they are
 * inflated. from() fetches the inflater service, and inflate() then checks the application's
 * Resources. If that object is a BaseResource, inflate() asks its resource manager for a
 * replacement layout id, inflates whichever id wins, and passes a ViewGroup result to
 * initViewsSkin along with that id. If the application's Resources is not a BaseResource,
 * inflation falls through to the plain system inflater with no redirection or skinning.
 */
package cn.com.talletia.android.resource.inflater;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.talletia.android.common.log.Log;
import cn.com.talletia.android.resource.BaseResource;

import java.lang.ref.WeakReference;

public class BaseLayoutInflater
{

    private static final String TAG = BaseLayoutInflater.class.getSimpleName();

    /**
     * Held weakly so this wrapper does not keep a Context alive; inflate calls through getContent
     * without a null check, so the context must outlive any use of this object.
     */
    private WeakReference<Context> contentRef;

    private LayoutInflater layoutInflater;

    protected BaseLayoutInflater(Context context, LayoutInflater inflater)
    {
        contentRef = new WeakReference<>(context);
        this.layoutInflater = inflater;
    }

    
    /**
     * Throws AssertionError instead of returning null when the context offers no inflater service,
     * so a returned instance always has a non-null inflater.
     */
    public static BaseLayoutInflater from(Context context)
    {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (inflater == null)
        {
            throw new AssertionError("LayoutInflater not found.");
        }

        return new BaseLayoutInflater(context, inflater);
    }

    
    public View inflate(int resource)
    {
        return inflate(resource, null);
    }

    
    public View inflate(int resource, ViewGroup root)
    {
        return inflate(resource, root, false);
    }

    
    public View inflate(int resource, ViewGroup root, boolean attachToRoot)
    {
        if (null == layoutInflater)
        {
            throw new AssertionError("LayoutInflater not found.");
        }

        // The application context's Resources is checked rather than the stored context's, so the
        // BaseResource override must be installed at the application level for redirection to
        // happen.
        Resources mSrcResources = getContent().getApplicationContext().getResources();

        if (null == mSrcResources)
        {
            return null;
        }
        if (!(mSrcResources instanceof BaseResource))
        {
            Log.w(TAG, "srcResources  is not BaseResource, please overwrride method getResources in Appliacation ");
            return layoutInflater.inflate(resource, root, attachToRoot);
        }

        BaseResource baseResource = null;

        try
        {
            baseResource = (BaseResource) mSrcResources;

        }
        catch (Exception e)
        {
            Log.e(TAG, "baseResource  error, please overwrride method getResources in Appliacation ", e);
            baseResource = null;
        }

        if (null == baseResource)
        {
            return null;
        }

        String layoutName = baseResource.getResourceEntryName(resource);
        // A result below 1 means no replacement exists: for example, 0 or -1 keeps the caller's
        // id, while a positive id replaces it.
        int resourceID = baseResource.getResourceManager().getBaseResourceAreaLayoutID(resource);

        if (resourceID < 1)
        {
            Log.d(TAG, "inflate layoutName: " + layoutName + " , layoutResID: " + resource);
        }
        else
        {
            String translateLayoutName = baseResource.getResourceEntryName(resourceID);
            Log.d(TAG, "inflate  translate layoutName: " + translateLayoutName + "  , translate layoutResID: "
                    + resourceID);
            // The replacement id is used for both the inflation and the later initViewsSkin call,
            // so the skin setup matches the layout actually inflated.
            resource = resourceID;
        }

        View resultView = layoutInflater.inflate(resource, root, attachToRoot);
        // Only a ViewGroup result is passed on for skinning; a layout whose root is a single leaf
        // view comes back unskinned.
        if (resultView instanceof ViewGroup)
        {
            baseResource.getResourceManager().initViewsSkin((ViewGroup) resultView, resource);
        }

        return resultView;
    }

    public Context getContent()
    {
        return contentRef.get();
    }
}
