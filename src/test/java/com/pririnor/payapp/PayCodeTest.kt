/*
 * Reaches home and decodes the QR bitmap on the pay page with ZXing. It compares the result with
 * the qrCode of the last pay code in the server state, then pays against that same code's
 * reserveId and reads the receipt fields back.
 */
package com.pririnor.payapp

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import android.widget.TextView
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The home's pay page asks the pay server for a domestic pay code and shows it
 * as a QR code; once a shop's terminal takes that code, the status poll finds the payment and
 * the page shows its receipt.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PayCodeTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun payPageShowsTheIssuedCodeAndTheReceiptOfItsPayment() {
        user.reachHome()
        val page = user.home.requireView()
        val qrImage = page.findViewById<ImageView>(R.id.qr_image)
        // Both conditions are needed, because the cast on the next line fails while the image
        // holds any other kind of drawable.
        user.idleUntil { qrImage.isShown && qrImage.drawable is BitmapDrawable }
        val shown = decode((qrImage.drawable as BitmapDrawable).bitmap)
        val issued = synchronized(user.pay.state) { user.pay.state.payCodes.values.last() }
        assertEquals(issued.qrCode, shown)

        // The amount 5_000 is expected back on the receipt as "5,000", with a grouping comma.
        user.pay.state.pay(issued.reserveId, 5_000, "Corner Cafe")
        val sumPrice = page.findViewById<TextView>(R.id.detailSumPrice)
        // An empty sum means the receipt hasn't been filled in yet.
        user.idleUntil { sumPrice.text.isNotEmpty() }
        assertEquals("5,000", sumPrice.text.toString())
        assertEquals("Corner Cafe", page.findViewById<TextView>(R.id.detailSubTitle).text.toString())
    }

    /**
     * Copies the ARGB pixels row by row (stride = width), so a 300×300 bitmap gives 90,000 ints.
     * ZXing turns these into luminance, binarizes them and decodes; it throws when no QR code is
     * found, which fails the test.
     */
    private fun decode(bitmap: Bitmap): String {
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text
    }
}
