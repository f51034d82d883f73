package com.lorrarix.dash;

/**
 * States of the boy character during a run.
 */
enum BOY_STATE {
	BS_Stay,					// initial state
	BS_Fly1,					// start flying with boy's magic
	BS_Fly2,					// continue flying with hint of wheel(?)
	BS_Cannon,					// come in cannon
	BS_Fire,					// fire from cannon and go to wheel
	BS_Die
}
