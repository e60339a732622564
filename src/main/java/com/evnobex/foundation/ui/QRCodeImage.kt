/*
 * Encodes a string as a QR code bitmap with ZXing and shows it as a Compose image.
 */
package com.evnobex.foundation.ui

import android.graphics.Bitmap
import android.graphics.Color
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter

/**
 * Shows [data] encoded as a QR code, black modules on white.
 */
@Composable
fun QRCodeImage(
    modifier: Modifier = Modifier,
    data: String,
    description: String?,
    contentScale: ContentScale = ContentScale.Fit,
) {
    // Keyed on data, so recompositions reuse the bitmap until the string changes.
    val bitmap = remember(data) { encodeQrCode(data) }
    Image(
        bitmap = bitmap.asImageBitmap(),
        contentDescription = description,
        modifier = modifier,
        contentScale = contentScale,
    )
}

private const val QR_CODE_SIZE = 512

internal fun encodeQrCode(data: String): Bitmap {
    // 512 is the requested size; the loop below reads the matrix's own width and height rather
    // than the constant.
    val matrix = QRCodeWriter().encode(data, BarcodeFormat.QR_CODE, QR_CODE_SIZE, QR_CODE_SIZE)
    // Pixels are row-major: in a 512-wide matrix, index 1030 is x 6, y 2.
    val pixels = IntArray(matrix.width * matrix.height) { index ->
        if (matrix.get(index % matrix.width, index / matrix.width)) Color.BLACK else Color.WHITE
    }
    return Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
}
