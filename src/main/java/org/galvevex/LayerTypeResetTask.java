/*
 * Runnable that puts the owner's view back to layer type 0, with no hardware or software layer.
 */
package org.galvevex;

class LayerTypeResetTask implements Runnable
{
	final AnimationEndListener owner;

	LayerTypeResetTask(AnimationEndListener owner)
	{
		this.owner = owner;
	}

	public void run()
	{
		this.owner.view.setLayerType(0, null);
	}
}
