/*
 * Loads images into an ImageView with Coil 3. Each call builds an ImageRequest that targets the
 * view itself and enqueues it, so the load runs asynchronously and Coil sets the result into the
 * view when it arrives. Most variants use the app-wide singleton loader. The GIF variant instead
 * builds its own loader with an animated decoder. The variants differ in placeholder and error
 * drawables, crossfade, scaling, shape transformation, caching, and whether a success callback is
 * invoked. No Disposable is returned, so callers cannot cancel a request through these functions.
 */
package com.telvoro.base.ktx

import android.os.Build
import android.widget.ImageView
import coil3.ImageLoader
import coil3.SingletonImageLoader
import coil3.gif.AnimatedImageDecoder
import coil3.gif.GifDecoder
import coil3.request.CachePolicy
import coil3.request.ErrorResult
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import coil3.request.crossfade
import coil3.request.error
import coil3.request.placeholder
import coil3.request.target
import coil3.request.transformations
import coil3.size.Scale
import coil3.transform.CircleCropTransformation
import coil3.transform.RoundedCornersTransformation
import com.telvoro.base.R

/**
 * Turns off both the memory and the disk cache, so every call fetches the image again. The view's
 * current drawable stays as the placeholder to avoid a blank flash. The decode size is the full
 * screen in pixels, for example 1080x2340, not the view's size. onSuccess runs only on success;
 * errors and cancels are silently ignored.
 */
fun ImageView.coilLoad2(url: Any?, onSuccess: () -> Unit) {
    val imageLoader: ImageLoader = SingletonImageLoader.get(this.context)
    val builder = ImageRequest.Builder(this.context)
        .data(url)
        .target(this)

    builder.placeholder(this.drawable)
    builder.size(this.resources.displayMetrics.widthPixels, this.resources.displayMetrics.heightPixels)
    builder.memoryCachePolicy(CachePolicy.DISABLED)
    builder.diskCachePolicy(CachePolicy.DISABLED)

    builder.listener(object : ImageRequest.Listener {
        override fun onStart(request: ImageRequest) {
           //开始加载
        }

        override fun onSuccess(request: ImageRequest, result: SuccessResult) {
            onSuccess.invoke()
        }

        override fun onError(request: ImageRequest, result: ErrorResult) {
        }

        override fun onCancel(request: ImageRequest) {
           //加载被取消
        }
    })

    val imageRequest = builder.build()

    imageLoader.enqueue(imageRequest)
}

/**
 * placeholderRes 0 means no resource was given, so the view's current drawable is kept while
 * loading. Any other value is used as a drawable resource id.
 */
fun ImageView.coilLoad(url: Any?,placeholderRes: Int=0) {
    val imageLoader: ImageLoader = SingletonImageLoader.get(this.context)
    val builder = ImageRequest.Builder(this.context)
        .data(url)
        .target(this)

    if (placeholderRes == 0){
        builder.placeholder(this.drawable)
    }else{
        builder.placeholder(placeholderRes)
    }


    val imageRequest = builder.build()

    imageLoader.enqueue(imageRequest)
}

/**
 * Same callback pattern as coilLoad2, but it uses the default caching and has no screen-size
 * override.
 */
fun ImageView.coilLoad(url: Any?,onSuccess: () -> Unit) {
    val imageLoader: ImageLoader = SingletonImageLoader.get(this.context)
    val builder = ImageRequest.Builder(this.context)
        .data(url)
        .target(this)

    builder.placeholder(this.drawable)

    builder.listener(object : ImageRequest.Listener {
        override fun onStart(request: ImageRequest) {
            //开始加载
        }

        override fun onSuccess(request: ImageRequest, result: SuccessResult) {
            onSuccess.invoke()
        }

        override fun onError(request: ImageRequest, result: ErrorResult) {
        }

        override fun onCancel(request: ImageRequest) {
            //加载被取消
        }
    })


    val imageRequest = builder.build()

    imageLoader.enqueue(imageRequest)


}

/**
 * Scale.FIT keeps the whole image inside the bounds. The second crossfade call sets the duration
 * to 300 ms. The same drawable is shown while loading and on failure.
 */
fun ImageView.coilLoadFade(url: Any?) {
    val imageLoader: ImageLoader = SingletonImageLoader.get(this.context)

    val builder = ImageRequest.Builder(this.context)

        .data(url)  // 加载的图片地址

        .target(this)
        .scale(Scale.FIT)
        .crossfade(true)
        .crossfade(300)
        .error(R.drawable.bg_color_3dbbff_radio_20)     // 加载失败时显示默认图形
        .placeholder(R.drawable.bg_color_3dbbff_radio_20)  // 加载中时显示默认图形


    val imageRequest = builder.build()

    imageLoader.enqueue(imageRequest)

}



/**
 * The radius is applied in pixels to all four corners.
 */
fun ImageView.coilLoadFade(url: Any?,radius: Float) {
    val imageLoader: ImageLoader = SingletonImageLoader.get(this.context)

    val builder = ImageRequest.Builder(this.context)

        .data(url)  // 加载的图片地址

        .target(this)
        .crossfade(true)
        .crossfade(300)
        .transformations(RoundedCornersTransformation(radius))


    val imageRequest = builder.build()

    imageLoader.enqueue(imageRequest)

}

// 以 ImageView 为首个参数的调用形式（coilLoadFade(iv, url, radius)）
@JvmName("coilLoadFadeOf")
fun coilLoadFade(imageView: ImageView, url: Any?, radius: Float) = imageView.coilLoadFade(url, radius)

/**
 * Scale.FILL makes the image cover the bounds before it is cropped to a circle.
 */
fun ImageView.coilLoadCircle(url: Any?) {
    val imageLoader: ImageLoader = SingletonImageLoader.get(this.context)

    val builder = ImageRequest.Builder(this.context)

        .data(url)  // 加载的图片地址

        .target(this)
        .crossfade(true)
        .crossfade(300)
        .scale(Scale.FILL)
        .transformations(CircleCropTransformation())


    val imageRequest = builder.build()

    imageLoader.enqueue(imageRequest)

}

/**
 * With the default radius of 0 the corners stay square. drawableResId is used both for the
 * placeholder and for the error image.
 */
fun ImageView.coilLoad(url: Any?,radius: Float=0f,drawableResId: Int= R.drawable.bg_color_3dbbff_radio_20) {
    val imageLoader: ImageLoader = SingletonImageLoader.get(this.context)

    val builder = ImageRequest.Builder(this.context)

        .data(url)  // 加载的图片地址

        .target(this)
        .crossfade(true)
        .placeholder(drawableResId)  // 加载中时显示默认图形
        .error(drawableResId)     // 加载失败时显示默认图形
        .transformations( RoundedCornersTransformation(radius))


    val imageRequest = builder.build()

    imageLoader.enqueue(imageRequest)

}

/**
 * Builds a new ImageLoader on each call, so no cache is shared with the singleton loader or
 * between calls. From API 28 (P) the platform-based AnimatedImageDecoder is used; on older
 * versions GifDecoder is used.
 */
fun ImageView.coilLoadGif(url: Any?) {
    // 注册 GIF 解码器
    val imageLoader = ImageLoader.Builder(context)
        .components {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                add(AnimatedImageDecoder.Factory())
            } else {
                add(GifDecoder.Factory())
            }
        }
        .build()

// 使用 Coil 加载 GIF
    imageLoader.enqueue(
        ImageRequest.Builder(context)
            .data(url)
            .target(this)
            .build()
    )

}
