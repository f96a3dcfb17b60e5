package com.zenrora.libgdxextension.assets.resize;

/**
 * A resampling kernel that gives the weight for a distance from the sample centre.
 */
public interface ResampleFilter
{
  // Methods
    public float getSamplingRadius();//The filter's domain between -samplingRadius to samplingRadius
    public float apply(float value);//The actual filter function
    public String getName(); //The name of the filter

}
