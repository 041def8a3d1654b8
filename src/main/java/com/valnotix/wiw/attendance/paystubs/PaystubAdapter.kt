package com.valnotix.wiw.attendance.paystubs

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

/**
 * Shows the pages of a paystub PDF, one row per page, each drawn at the screen's width.
 */
class PaystubAdapter(private var renderer: PdfRenderer) : RecyclerView.Adapter<PaystubAdapter.PageViewHolder>() {

    class PageViewHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    fun setData(renderer: PdfRenderer) {
        this.renderer = renderer
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = renderer.pageCount

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder {
        val imageView = ImageView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            adjustViewBounds = true
        }
        return PageViewHolder(imageView)
    }

    override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
        // PdfRenderer keeps only one page open at a time, so each page is closed once drawn.
        val page = renderer.openPage(position)
        try {
            val width = holder.imageView.resources.displayMetrics.widthPixels
            val bitmap = Bitmap.createBitmap(width, width * page.height / page.width, Bitmap.Config.ARGB_8888)
            bitmap.eraseColor(Color.WHITE)
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
            holder.imageView.setImageBitmap(bitmap)
        } finally {
            page.close()
        }
    }
}
