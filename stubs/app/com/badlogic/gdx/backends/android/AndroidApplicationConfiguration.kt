// Stand-in for libGDX's Android backend configuration (com.badlogic.gdx.backends.android): only the
// fields the app sets. The headless stand-in of AndroidApplication has no surface, so they are kept
// and not read.
package com.badlogic.gdx.backends.android

class AndroidApplicationConfiguration {
    var r = 8
    var g = 8
    var b = 8
    var a = 0
    var useTextureView = false
}
