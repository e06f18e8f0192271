/*
 * ImageView that forwards its own animation start and end to an optional AnimationListener. It
 * also recolors a ShapeDrawable background in place instead of replacing it.
 */
package widget.animation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.view.animation.Animation;
import android.widget.ImageView;

@SuppressLint("AppCompatCustomView")
public class AnimatedImageView extends ImageView
{
    public Animation.AnimationListener animationListener;
    public int backgroundColor;

    public AnimatedImageView(Context context)
    {
        super(context);
    }

    public void setAnimationListener(Animation.AnimationListener listener)
    {
        animationListener = listener;
    }

    @Override
    public void onAnimationEnd() {
        // The superclass runs first, so the listener sees the view after the platform's own end
        // handling.
        super.onAnimationEnd();
        if (animationListener != null)
            animationListener.onAnimationEnd(getAnimation());
    }

    @Override
    public void onAnimationStart() {
        super.onAnimationStart();
        if (animationListener != null)
            animationListener.onAnimationStart(getAnimation());
    }

    @Override
    public void setBackgroundColor(int color)
    {
        Drawable background = getBackground();
        // For any other background, including none, the call changes nothing, not even the field.
        if (background instanceof ShapeDrawable)
        {
            ((ShapeDrawable)background).getPaint().setColor(color);
            // Stays 0 until a ShapeDrawable background has been colored through this method.
            backgroundColor = color;
        }
    }
}
