/*
 * GPU filter that lightens the base image where a second texture's red channel is set, scaled by a
 * degree uniform taken from the filter's intensity. The fragment shader turns that red value into
 * an overlay color centred on mid grey, then applies a per-channel soft-light blend. onInit must
 * run after the parent has built the program so the uniform can be found; onInitialized then
 * pushes the bitmap and the degree.
 */
package app.ai.skin;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import filters.TwoInputFilter;

public final class SkinToneBlendFilter extends TwoInputFilter {
    /**
     * Filled by onInit and used when onInitialized uploads the intensity.
     */
    public int degreeLocation;

    public SkinToneBlendFilter() {
        // The second texture is sampled with y flipped. Overlay R = M'·0.2·degree + 0.5, and G and
        // B use 0.75 of that slope, so M' = 1 and degree = 1 give 0.7, 0.65, 0.65. With M' or
        // degree at 0 the overlay is 0.5 and each channel equals base. Base.r 0.25 with R 0.7
        // becomes 0.25 + 0.4·(0.5 − 0.25) = 0.35. Results are clamped to 0..1 and alpha is kept
        // from base.
        super("\n            varying highp vec2 textureCoordinate;\n            varying highp vec2 textureCoordinate2;\n\n            uniform sampler2D inputImageTexture;\n            uniform sampler2D inputImageTexture2;\n            uniform highp float degree;\n\n            void main() {\n                highp vec2 flippedCoordinate2 = vec2(textureCoordinate2.x, 1.0 - textureCoordinate2.y);\n                highp vec4 base = texture2D(inputImageTexture, textureCoordinate);\n                highp vec4 inputOverlay = texture2D(inputImageTexture2, flippedCoordinate2);\n\n                highp float M_prime = inputOverlay.r;\n                highp float R = M_prime * 0.2 * degree + 0.5;\n                highp float G = M_prime * 0.75 * 0.2 * degree + 0.5;\n                highp float B = M_prime * 0.75 * 0.2 * degree + 0.5;\n\n                highp vec4 overlay = vec4(R, G, B, inputOverlay.a);\n\n                highp vec4 result;\n                if (overlay.r < 0.5) {\n                    result.r = base.r - (1.0 - 2.0 * overlay.r) * base.r * (1.0 - base.r);\n                } else {\n                    result.r = base.r + (2.0 * overlay.r - 1.0) * (sqrt(base.r) - base.r);\n                }\n\n                if (overlay.g < 0.5) {\n                    result.g = base.g - (1.0 - 2.0 * overlay.g) * base.g * (1.0 - base.g);\n                } else {\n                    result.g = base.g + (2.0 * overlay.g - 1.0) * (sqrt(base.g) - base.g);\n                }\n\n                if (overlay.b < 0.5) {\n                    result.b = base.b - (1.0 - 2.0 * overlay.b) * base.b * (1.0 - base.b);\n                } else {\n                    result.b = base.b + (2.0 * overlay.b - 1.0) * (sqrt(base.b) - base.b);\n                }\n\n                result.r = clamp(result.r, 0.0, 1.0);\n                result.g = clamp(result.g, 0.0, 1.0);\n                result.b = clamp(result.b, 0.0, 1.0);\n                result.a = base.a;\n\n                gl_FragColor = result;\n            }\n        ");
    }

    @Override // filters.TwoInputFilter
    public final void onInit() {
        super.onInit();
        this.degreeLocation = GLES20.glGetUniformLocation(this.program, "degree");
    }

    @Override // filters.TwoInputFilter
    public final void onInitialized() {
        Bitmap bitmap = this.bitmap;
        // The stored second image is bound again only while it exists and is not recycled.
        if (bitmap != null && !bitmap.isRecycled()) {
            setBitmap(this.bitmap);
        }
        // Intensity is sent as degree unscaled, so its range is the shader's degree range.
        setFloat(this.intensity, this.degreeLocation);
    }
}
