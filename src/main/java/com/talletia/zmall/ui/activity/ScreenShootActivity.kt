/*
 * A full-screen image viewer, launched through show or open with a URL list and a start position,
 * which onCreate reads back from the Intent. A missing or empty list finishes the activity at
 * once. Otherwise init builds PhotoPagerAdapter, which inflates one PhotoView page per URL, loads
 * it with Glide and keeps the "n/total" counter in step as the page listener. Tapping the back
 * image or any page closes the viewer.
 */
package com.talletia.zmall.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import base.BaseActivity
import com.bumptech.glide.Glide
import com.github.chrisbanes.photoview.PhotoView
import com.talletia.zmall.R
import app.databinding.ViewPagerBinding

class ScreenShootActivity : BaseActivity() {

    lateinit var binding: ViewPagerBinding
    /**
     * Set only in onCreate, and non-empty once its check passes; every urls!! in init and the
     * adapter depends on that.
     */
    var urls: ArrayList<String>? = null
        private set
    private var adapter: PhotoPagerAdapter? = null
    private var position: Int = 0
    /**
     * When true, each page URL gets an image-processing resize query appended before loading.
     */
    var isFromBbs = false
        private set

    companion object {

        @JvmStatic
        fun show(context: Context, position: Int, shotUrls: ArrayList<String>) {
            // Shorthand for open with isFromBBs false, so URLs load unchanged.
            open(context, position, shotUrls, false)
        }

        @JvmStatic
        fun open(context: Context, position: Int, shotUrls: ArrayList<String>, isFromBBs: Boolean) {
            // These extra keys must match those onCreate reads: "position", "url" and "isFromBBS".
            val intent = Intent(context, ScreenShootActivity::class.java)
            intent.putExtra("position", position)
            intent.putStringArrayListExtra("url", shotUrls)
            intent.putExtra("isFromBBS",isFromBBs)
            context.startActivity(intent)
        }

        private fun finishOnBackClick(t: ScreenShootActivity, view: View) {
            t.finish()
        }
    }

    private fun init() {
        // The counter is 1-based: position 0 of 5 URLs shows "1/5".
        binding.textView.text = (position + 1).toString() + "/" + urls!!.size
        adapter = PhotoPagerAdapter()
        binding.viewPager.adapter = adapter
        binding.viewPager.setOnPageChangeListener(adapter)
        binding.viewPager.currentItem = position
    }

    private fun setupClickListener() {
        binding.imageView.setOnClickListener { view -> finishOnBackClick(this@ScreenShootActivity, view)}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_screen_shoot)
        val intent = intent
        position = intent.getIntExtra("position", 0)
        this.urls = intent.getStringArrayListExtra("url")
        isFromBbs=intent.getBooleanExtra("isFromBBS",false)

        // Returning here skips the click setup and init, whose urls!! would throw on null.
        if (this.urls == null || this.urls!!.isEmpty()) {
            finish()
            return
        }

        setupClickListener()

        init()
    }

    inner class PhotoPagerAdapter : PagerAdapter(), ViewPager.OnPageChangeListener {

        override fun getCount(): Int {
            return urls!!.size
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val item = LayoutInflater.from(this@ScreenShootActivity).inflate(R.layout.screen_shoot_item, null)

            val photoView = item.findViewById<View>(R.id.photo) as PhotoView
            val url = urls!![position]
            // With isFromBbs true, "a.jpg" loads as "a.jpg?x-oss-process=image/resize,l_1080".
            val imageurl=if(isFromBbs) "$url?x-oss-process=image/resize,l_1080" else url
            Glide.with(this@ScreenShootActivity)
                    .load(imageurl)
                    .into(photoView)

            // A tap on the page itself closes the viewer, just like the back image.
            item.setOnClickListener { view -> finishOnItemClick(this@ScreenShootActivity, view)}

            container.addView(item)

            return item
        }

        private fun finishOnItemClick(t: ScreenShootActivity, view: View) {
            t.finish()
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        override fun getItemPosition(`object`: Any): Int {
            // POSITION_NONE makes the pager treat every page as changed on notifyDataSetChanged,
            // so the pages are rebuilt.
            return POSITION_NONE
        }

        override fun onPageScrollStateChanged(state: Int) {

        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

        }

        override fun onPageSelected(position: Int) {
            // Uses the same 1-based format as init, so selecting index 2 of 4 shows "3/4".
            binding.textView.text = (position + 1).toString() + "/" + urls!!.size
        }
    }
}
