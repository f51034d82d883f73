// Stand-in for the cocos2d-android engine (not served by any registry): draws nothing.
package org.cocos2d.nodes;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;

public class CCNode {
	protected List<CCNode> children_ = new ArrayList<CCNode>();
	private CCNode m_parent = null;
	private int m_nZ = 0;
	private int m_nTag = 0;
	private CGPoint m_ptPosition = CGPoint.zero();
	private CGPoint m_ptAnchor = CGPoint.ccp(0.5f, 0.5f);
	private CGSize m_szContent = CGSize.make(0, 0);
	private float m_ftScaleX = 1, m_ftScaleY = 1, m_ftRotation = 0;
	private boolean m_bVisible = true;
	private boolean m_bPaused = false;
	private List<CCAction> m_actions = new ArrayList<CCAction>();
	private List<String> m_selectors = new ArrayList<String>();

	/** Calls the public method of that name and argument count on target, as the engine's selectors do. */
	public static void perform(Object target, String selector, Object... args) {
		for (Method method : target.getClass().getMethods()) {
			if (!method.getName().equals(selector) || method.getParameterTypes().length != args.length)
				continue;
			try {
				method.setAccessible(true);
				method.invoke(target, args);
				return;
			} catch (InvocationTargetException e) {
				throw new RuntimeException(e.getCause());
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		}
		throw new IllegalArgumentException(selector + " is not a method of " + target);
	}

	public void addChild(CCNode child) {
		addChild(child, 0);
	}

	public void addChild(CCNode child, int z) {
		int nIndex = children_.size();
		while (nIndex > 0 && children_.get(nIndex - 1).m_nZ > z)
			nIndex--;
		child.m_nZ = z;
		child.m_parent = this;
		children_.add(nIndex, child);
	}

	public void removeAllChildren(boolean cleanup) {
		for (CCNode child : children_) {
			child.m_parent = null;
			if (cleanup) {
				child.stopAllActions();
				child.unscheduleAllSelectors();
			}
		}
		children_.clear();
	}

	public List<CCNode> getChildren() {
		return children_;
	}

	public CCNode getParent() {
		return m_parent;
	}

	public void setPosition(float x, float y) {
		m_ptPosition.set(x, y);
	}

	public void setPosition(CGPoint pt) {
		setPosition(pt.x, pt.y);
	}

	public CGPoint getPosition() {
		return CGPoint.make(m_ptPosition.x, m_ptPosition.y);
	}

	public void setAnchorPoint(float x, float y) {
		m_ptAnchor.set(x, y);
	}

	public float getScaleX() {
		return m_ftScaleX;
	}

	public void setScaleX(float scale) {
		m_ftScaleX = scale;
	}

	public float getScaleY() {
		return m_ftScaleY;
	}

	public void setScaleY(float scale) {
		m_ftScaleY = scale;
	}

	public float getRotation() {
		return m_ftRotation;
	}

	public void setRotation(float rotation) {
		m_ftRotation = rotation;
	}

	public boolean getVisible() {
		return m_bVisible;
	}

	public void setVisible(boolean visible) {
		m_bVisible = visible;
	}

	public int getTag() {
		return m_nTag;
	}

	public void setTag(int tag) {
		m_nTag = tag;
	}

	public CGSize getContentSize() {
		return CGSize.make(m_szContent.width, m_szContent.height);
	}

	protected void setContentSize(CGSize size) {
		m_szContent = CGSize.make(size.width, size.height);
	}

	/** The node's rectangle in its parent's space (rotation aside). */
	public CGRect getBoundingBox() {
		// cocos2d bounds the rotated rectangle, so its box changes as the node turns; here
		// setRotation never affects it.
		float ftWidth = m_szContent.width * m_ftScaleX, ftHeight = m_szContent.height * m_ftScaleY;
		return CGRect.make(m_ptPosition.x - m_ptAnchor.x * ftWidth, m_ptPosition.y - m_ptAnchor.y * ftHeight, ftWidth, ftHeight);
	}

	/** A point of the scene in this node's space (rotation aside). */
	public CGPoint convertToNodeSpace(CGPoint pt) {
		if (m_parent != null)
			pt = m_parent.convertToNodeSpace(pt);
		// cocos2d inverts the node's full transform, rotation included; here a rotated node maps
		// points as if unrotated.
		return CGPoint.make((pt.x - m_ptPosition.x) / m_ftScaleX + m_ptAnchor.x * m_szContent.width,
				(pt.y - m_ptPosition.y) / m_ftScaleY + m_ptAnchor.y * m_szContent.height);
	}

	public CCAction runAction(CCAction action) {
		action.start(this);
		m_actions.add(action);
		return action;
	}

	public void stopAllActions() {
		m_actions.clear();
		m_bPaused = false;
	}

	public void schedule(String selector) {
		m_selectors.add(selector);
	}

	public void unscheduleAllSelectors() {
		m_selectors.clear();
		m_bPaused = false;
	}

	public void pauseSchedulerAndActions() {
		m_bPaused = true;
	}

	public void resumeSchedulerAndActions() {
		m_bPaused = false;
	}

	/** One frame: this node's selectors and actions unless it is paused, then its children's. */
	void step(float dt) {
		if (!m_bPaused) {
			for (String selector : new ArrayList<String>(m_selectors))
				perform(this, selector, dt);
			for (CCAction action : new ArrayList<CCAction>(m_actions)) {
				if (!m_actions.contains(action))
					continue;
				action.step(dt);
				if (action.isDone())
					m_actions.remove(action);
			}
		}
		for (CCNode child : new ArrayList<CCNode>(children_))
			child.step(dt);
	}

	/** The visible nodes of this tree, in drawing order. */
	void collectVisible(List<CCNode> nodes) {
		if (!m_bVisible)
			return;
		nodes.add(this);
		for (CCNode child : children_)
			child.collectVisible(nodes);
	}
}
