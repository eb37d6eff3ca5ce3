package org.meltelio.animation;

public abstract class OBAnimBlock extends OBAnim{

    //**********************************************************************************************
    // Fields and Constants                                                                        //
    //**********************************************************************************************
    float f;

    public OBAnimBlock()
    {
        // No target object or property: a block animation does all its work in runAnimBlock.
        super(null, null, ANIM_TYPE_BLOCK);
    }

    /**
     * Runs this block animation iteration.
     *
     * @param p Progress through the animation
     */
    public abstract void runAnimBlock(float p);

}
